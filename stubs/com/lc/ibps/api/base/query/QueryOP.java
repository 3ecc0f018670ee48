// Stand-in for the platform's query operators: each with the SQL it stands for.
package com.lc.ibps.api.base.query;

public enum QueryOP {
	EQUAL("="),
	IS_NULL("IS NULL"),
	NOTIN("NOT IN");

	private final String sql;

	QueryOP(String sql) {
		this.sql = sql;
	}

	public String getSql() {
		return sql;
	}
}
