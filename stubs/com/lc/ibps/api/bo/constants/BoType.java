// Stand-in for the business object module's definition types.
package com.lc.ibps.api.bo.constants;

public enum BoType {

	OBJECT("object");

	private final String value;

	BoType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
