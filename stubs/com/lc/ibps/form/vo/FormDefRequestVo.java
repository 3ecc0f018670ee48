// Stand-in for the form module's request to save a form definition.
package com.lc.ibps.form.vo;

/**
 * data is the form definition as JSON.
 */
public class FormDefRequestVo {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
