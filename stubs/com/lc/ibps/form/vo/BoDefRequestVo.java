// Stand-in for the form module's request to save a business object definition.
package com.lc.ibps.form.vo;

/**
 * boDefs is the definition as JSON.
 */
public class BoDefRequestVo {

	private String saveType;
	private String boDefs;

	public String getSaveType() {
		return saveType;
	}

	public void setSaveType(String saveType) {
		this.saveType = saveType;
	}

	public String getBoDefs() {
		return boDefs;
	}

	public void setBoDefs(String boDefs) {
		this.boDefs = boDefs;
	}
}
