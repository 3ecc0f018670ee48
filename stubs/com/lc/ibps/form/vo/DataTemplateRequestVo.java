// Stand-in for the form module's request to save a data template.
package com.lc.ibps.form.vo;

/**
 * data is the data template as JSON.
 */
public class DataTemplateRequestVo {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
