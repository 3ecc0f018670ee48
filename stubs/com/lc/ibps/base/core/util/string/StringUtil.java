// Stand-in for the platform's string helpers.
package com.lc.ibps.base.core.util.string;

import java.util.regex.Pattern;

public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isBlank(String s) {
		return s == null || s.isBlank();
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static String[] split(String s, String separator) {
		return s == null ? new String[0] : s.split(Pattern.quote(separator));
	}

	/**
	 * The parts joined without separator.
	 */
	public static String build(Object... parts) {
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			sb.append(part);
		}
		return sb.toString();
	}
}
