/*
 * Links one form to one application by their ids, and deleting the application removes its rows of
 * this kind.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用表单关联扩展信息表 实体对象
 */
public class CenterFormExtPo extends AbstractPo {
	private static final long serialVersionUID = 1L;

	/**
	 * 应用ID
	 */
	protected String appId;

	/**
	 * 表单ID
	 */
	protected String formId;

	public String getAppId() {
		return appId;
	}

	/**
	 * appId must be the owning application's id, or the delete of that application will not find
	 * this row.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}
}
