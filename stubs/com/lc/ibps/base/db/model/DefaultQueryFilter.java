// Stand-in for the platform's query filter; the mappers turn its conditions into a WHERE clause with bound values.
package com.lc.ibps.base.db.model;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultQueryFilter implements QueryFilter {

	private final List<Condition> conditions = new ArrayList<Condition>();
	private final Map<String, Object> params = new HashMap<String, Object>();
	private boolean pageLimitOne;

	@Override
	public void addFilterWithRealValue(String name, Object value, Object realValue, QueryOP op) {
		addFilterWithRealValue(name, name, value, realValue, op);
	}

	@Override
	public void addFilterWithRealValue(String name, String realName, Object value, Object realValue, QueryOP op) {
		conditions.add(new Condition(realName, realValue, op));
	}

	@Override
	public void addParamsFilter(String key, Object value) {
		params.put(key, value);
	}

	@Override
	public void setPageLimitOne() {
		pageLimitOne = true;
	}

	@Override
	public boolean isPageLimitOne() {
		return pageLimitOne;
	}

	public List<Condition> getConditions() {
		return conditions;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	/**
	 * One condition: column, operator and value; a NOT IN value is a comma-joined list.
	 */
	public static class Condition {
		private final String column;
		private final Object value;
		private final QueryOP op;

		public Condition(String column, Object value, QueryOP op) {
			this.column = column;
			this.value = value;
			this.op = op;
		}

		public String getColumn() {
			return column;
		}

		public Object getValue() {
			return value;
		}

		public QueryOP getOp() {
			return op;
		}

		public List<String> getValues() {
			return value == null ? Collections.emptyList() : Arrays.asList(value.toString().split(","));
		}
	}
}
