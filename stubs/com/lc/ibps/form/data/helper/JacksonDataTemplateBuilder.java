// Stand-in for the form module's builder of data templates from request JSON.
package com.lc.ibps.form.data.helper;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;

public class JacksonDataTemplateBuilder {

	public static DataTemplatePo build(String json) {
		return JacksonUtil.getDTO(json, DataTemplatePo.class);
	}
}
