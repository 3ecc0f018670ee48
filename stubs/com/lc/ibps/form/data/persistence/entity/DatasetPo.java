// Stand-in for the form module's datasets; kept in IBPS_DATASET.
package com.lc.ibps.form.data.persistence.entity;

public class DatasetPo {

	private String id;
	private String key;
	private String name;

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
}
