/*
 * Maps one node of an application's resource tree. parentId and path place the node in the tree,
 * sn orders siblings, resType marks its kind and defaultUrl holds what it opens. Deleting the
 * application removes its resource rows.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用资源表 实体对象
 */
public class CenterResPo extends AbstractPo {
	private static final long serialVersionUID = 1L;

	/**
	 * 资源类型：应用表单
	 */
	public static final String RES_TYPE_APPFORM = "appForm";

	/**
	 * 应用ID
	 */
	protected String appId;

	/**
	 * 父ID，根节点为0
	 */
	protected String parentId;

	/**
	 * 资源名称
	 */
	protected String name;

	/**
	 * 资源路径，父路径.本ID
	 */
	protected String path;

	/**
	 * 同级排序
	 */
	protected Integer sn;

	/**
	 * 资源类型
	 */
	protected String resType;

	/**
	 * 默认地址，应用表单资源为表单ID
	 */
	protected String defaultUrl;

	/**
	 * 是否在菜单显示，Y或N
	 */
	protected String displayInMenu;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Example of the stored form: a node with id c1 under a parent whose path is p1 stores p1.c1.
	 */
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * sn is an Integer, so a row with no order reads back as null instead of 0.
	 */
	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getResType() {
		return resType;
	}

	public void setResType(String resType) {
		this.resType = resType;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}

	public String getDisplayInMenu() {
		return displayInMenu;
	}

	public void setDisplayInMenu(String displayInMenu) {
		this.displayInMenu = displayInMenu;
	}
}
