// Stand-in for the form module's form types.
package com.lc.ibps.api.form.constants;

public enum FormType {

	FORM("form");

	private final String key;

	FormType(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
