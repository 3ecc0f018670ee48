// Stand-in for the business object module's relation kinds.
package com.lc.ibps.api.bo.constants;

public enum BoRelation {

	ONE2MANY("one2many");

	private final String value;

	BoRelation(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
