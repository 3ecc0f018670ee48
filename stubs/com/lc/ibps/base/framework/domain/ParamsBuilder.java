// Stand-in for the platform's statement params builder: b().a(key, value).p() gives the params map.
package com.lc.ibps.base.framework.domain;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
	private final Map<String, Object> params = new HashMap<String, Object>();

	public ParamsBuilder a(String key, Object value) {
		params.put(key, value);
		return this;
	}

	public Map<String, Object> p() {
		return params;
	}
}
