// Stand-in for the business object module's data formats.
package com.lc.ibps.base.bo.constants;

public enum DataFormat {

	JSON("json");

	private final String value;

	DataFormat(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
