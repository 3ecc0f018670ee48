// Stand-in for the form module's builder of form definitions from request JSON.
package com.lc.ibps.form.form.helper;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;

public class JacksonFormDefBuilder {

	public static FormDefPo buildFormDef(String json) {
		return JacksonUtil.getDTO(json, FormDefPo.class);
	}
}
