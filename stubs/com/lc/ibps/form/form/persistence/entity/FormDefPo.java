// Stand-in for the form module's form definitions; kept in IBPS_FORM_DEF.
package com.lc.ibps.form.form.persistence.entity;

public class FormDefPo {

	private String id;
	private String key;
	private String name;
	private String formType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}
}
