// Stand-in for the platform's map helpers.
package com.lc.ibps.base.core.util;

import java.util.Map;

public class MapUtil {

	/**
	 * The value of that key as a string; null for a missing map or key.
	 */
	public static String getString(Map<String, Object> map, String key) {
		Object value = map == null ? null : map.get(key);
		return value == null ? null : value.toString();
	}
}
