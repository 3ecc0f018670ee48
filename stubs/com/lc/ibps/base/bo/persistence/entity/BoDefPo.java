// Stand-in for the business object module's definitions; kept in IBPS_BO_DEF.
// Nothing reads state, status, isMain, relation or options, so their setters keep nothing.
package com.lc.ibps.base.bo.persistence.entity;

import java.util.List;

public class BoDefPo {

	private String id;
	private String code;
	private String name;
	private String boType;
	private String dataFormat;
	private String pk;
	private String isCreateTable;
	private String tblName;
	private List<BoAttributePo> attrList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBoType() {
		return boType;
	}

	public void setBoType(String boType) {
		this.boType = boType;
	}

	public void setState(String state) {
	}

	public void setStatus(String status) {
	}

	public String getDataFormat() {
		return dataFormat;
	}

	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public void setIsMain(String isMain) {
	}

	public String getIsCreateTable() {
		return isCreateTable;
	}

	public void setIsCreateTable(String isCreateTable) {
		this.isCreateTable = isCreateTable;
	}

	public void setRelation(String relation) {
	}

	public void setOptions(String options) {
	}

	public String getTblName() {
		return tblName;
	}

	public void setTblName(String tblName) {
		this.tblName = tblName;
	}

	public List<BoAttributePo> getAttrList() {
		return attrList;
	}

	public void setAttrList(List<BoAttributePo> attrList) {
		this.attrList = attrList;
	}
}
