// Stand-in for the platform's query filter: conditions, extra params and a one-row limit for a select.
package com.lc.ibps.api.base.query;

public interface QueryFilter {

	void addFilterWithRealValue(String name, Object value, Object realValue, QueryOP op);

	/**
	 * realName is the column and realValue the value bound against it.
	 */
	void addFilterWithRealValue(String name, String realName, Object value, Object realValue, QueryOP op);

	void addParamsFilter(String key, Object value);

	void setPageLimitOne();

	boolean isPageLimitOne();
}
