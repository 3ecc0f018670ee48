// Stand-in for the business object module's attribute definitions (not stored; used to build tables).
// Nothing reads type, desc, defValue, isIndex or isNull, so their setters keep nothing.
package com.lc.ibps.base.bo.persistence.entity;

public class BoAttributePo {

	private String name;
	private String defId;
	private String code;
	private String fieldName;
	private String dataType;
	private String format;
	private Integer attrLength;
	private Integer sn;
	private Integer precision;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDefId() {
		return defId;
	}

	public void setDefId(String defId) {
		this.defId = defId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setType(String type) {
	}

	public void setDesc(String desc) {
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setDefValue(String defValue) {
	}

	public void setIsIndex(String isIndex) {
	}

	public void setIsNull(String isNull) {
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Integer getAttrLength() {
		return attrLength;
	}

	public void setAttrLength(Integer attrLength) {
		this.attrLength = attrLength;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public Integer getPrecision() {
		return precision;
	}

	public void setPrecision(Integer precision) {
		this.precision = precision;
	}
}
