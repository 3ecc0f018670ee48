/*
 * Maps one access rule of an application: a target type with one entity id and one entity name.
 * CenterRightsBuilder splits a JSON entry that lists several comma-separated ids into one row per
 * id, and an all entry becomes a row with null entity fields. Saving new rights for an application
 * replaces its earlier rows.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 应用权限表 实体对象
 */
public class CenterRightsPo extends AbstractPo {
	private static final long serialVersionUID = 1L;

	/**
	 * 应用ID
	 */
	protected String appId;

	/**
	 * 权限类型
	 */
	protected String type;

	/**
	 * 权限实体ID
	 */
	protected String entityId;

	/**
	 * 权限实体名称
	 */
	protected String entityName;

	/**
	 * 创建时间
	 */
	protected Date createTime;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
