// Stand-in for the platform's collection-to-string helpers.
package com.lc.ibps.base.core.util.string;

import java.util.List;

public class StringCollections {

	public static String toString(List<String> list, String separator) {
		return String.join(separator, list);
	}
}
