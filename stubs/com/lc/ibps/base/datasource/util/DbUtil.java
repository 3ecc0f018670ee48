// Stand-in for the platform's datasource helpers: the business table case setting.
package com.lc.ibps.base.datasource.util;

public class DbUtil {

	/**
	 * "upper" or "lower": the system property business.table.case, "upper" by default.
	 */
	public static String getBusinessTableUpperOrLower() {
		return System.getProperty("business.table.case", "upper");
	}
}
