// Stand-in for the platform's collection-to-string helpers.
package com.lc.ibps.base.core.util.string;

import java.util.List;

public class StringCollections {

	/**
	 * The items joined with the separator; a null item is written as an empty string.
	 */
	public static String toString(List<String> list, String separator) {
		return String.join(separator, list.stream().map(s -> s == null ? "" : s).toList());
	}
}
