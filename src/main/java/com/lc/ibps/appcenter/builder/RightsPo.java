/*
 * Holds one item of the rights JSON read by CenterRightsBuilder's parse methods: a type plus ids
 * and names, each as one comma-separated string paired by position.
 */
package com.lc.ibps.appcenter.builder;

import java.io.Serializable;

/**
 * 权限json项对象
 */
public class RightsPo implements Serializable {
	private static final long serialVersionUID = 1L;	
	/**
	 * 权限类型
	 */
	protected String type;
	/**
	 * 权限ID，逗号分隔
	 */
	protected String rightsId;
	/**
	 * 权限名称，逗号分隔
	 */
	protected String rightsName;
	

	public RightsPo() {

	}

	/**
	 * Stores both strings as given; splitting happens only in the builder.
	 */
	public RightsPo(String type, String rightsId, String rightsName) {

		this.type = type;
		this.rightsId = rightsId;
		this.rightsName = rightsName;		
	}

	public String getType() {
		return type;
	}

	public String getRightsId() {
		return rightsId;
	}

	public String getRightsName() {
		return rightsName;
	}
	
	public void setType(String type) {
		this.type = type;
	}	

	public void setRightsId(String rightsId) {
		this.rightsId = rightsId;
	}
	
	public void setRightsName(String rightsName) {
		this.rightsName = rightsName;
	}
}
