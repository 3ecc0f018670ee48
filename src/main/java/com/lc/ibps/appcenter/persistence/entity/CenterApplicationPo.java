/*
 * Maps one application row (key, name and status), plus rightsString, which carries the
 * application's rights as JSON.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用表 实体对象
 */
public class CenterApplicationPo extends AbstractPo {
	private static final long serialVersionUID = 1L;

	/**
	 * 应用key
	 */
	protected String key;

	/**
	 * 应用名称
	 */
	protected String name;

	/**
	 * 应用状态
	 */
	protected String status;

	/**
	 * 权限json，由仓库填入，不存储
	 */
	protected String rightsString;

	public String getKey() {
		return key;
	}

	/**
	 * When an application is saved with a null or blank key, save generates one; a given key is
	 * kept.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * updateStatus writes the same value into each of the rows it names.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getRightsString() {
		return rightsString;
	}

	public void setRightsString(String rightsString) {
		this.rightsString = rightsString;
	}
}
