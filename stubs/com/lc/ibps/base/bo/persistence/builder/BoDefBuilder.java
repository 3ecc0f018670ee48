// Stand-in for the business object module's builder of definitions from request JSON.
package com.lc.ibps.base.bo.persistence.builder;

import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.core.util.JacksonUtil;

public class BoDefBuilder {

	/**
	 * Reads the definition (with its attrList) from the JSON. saveType is only checked by the caller.
	 */
	public static BoDefPo build(String boDefs, String saveType) {
		return JacksonUtil.getDTO(boDefs, BoDefPo.class);
	}
}
