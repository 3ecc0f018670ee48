/*
 * Holds one link row between an application and the records it owns: a business object, form,
 * dataset, data template and process definition, each by id. In the tests, deleting the
 * application also deletes the form, data template, dataset and business object rows whose ids
 * such a row holds.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用扩展表 实体对象：应用与其业务对象、表单、数据集、数据模板、流程定义的关联
 */
public class CenterApplicationExtPo extends AbstractPo {
	private static final long serialVersionUID = 1L;

	/**
	 * 应用ID
	 */
	protected String appId;

	/**
	 * 业务对象ID
	 */
	protected String boId;

	/**
	 * 表单ID
	 */
	protected String formId;

	/**
	 * 数据集ID
	 */
	protected String datasetId;

	/**
	 * 数据模板ID
	 */
	protected String datatemId;

	/**
	 * 流程定义ID
	 */
	protected String defId;

	/**
	 * appId holds the owning application's id, and deleting that application removes the rows with
	 * this value.
	 */
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBoId() {
		return boId;
	}

	public void setBoId(String boId) {
		this.boId = boId;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getDatasetId() {
		return datasetId;
	}

	public void setDatasetId(String datasetId) {
		this.datasetId = datasetId;
	}

	public String getDatatemId() {
		return datatemId;
	}

	public void setDatatemId(String datatemId) {
		this.datatemId = datatemId;
	}

	public String getDefId() {
		return defId;
	}

	public void setDefId(String defId) {
		this.defId = defId;
	}
}
