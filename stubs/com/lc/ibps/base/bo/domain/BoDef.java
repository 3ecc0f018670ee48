// Stand-in for the business object module's definitions; keeps them in IBPS_BO_DEF and creates their tables.
package com.lc.ibps.base.bo.domain;

import com.lc.ibps.base.bo.persistence.entity.BoAttributePo;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class BoDef {

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Inserts the definition, or updates it when its id is stored already. A blank id gets a new one.
	 */
	public void save(BoDefPo po) {
		if (StringUtil.isBlank(po.getId())) {
			po.setId(UniqueIdUtil.getId());
		}
		Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_BO_DEF WHERE ID_ = ?", Integer.class, po.getId());
		if (count == 0) {
			jdbcTemplate.update("INSERT INTO IBPS_BO_DEF (CODE_, NAME_, BO_TYPE_, TBL_NAME_, IS_CREATE_TABLE_, ID_) VALUES (?, ?, ?, ?, ?, ?)",
					po.getCode(), po.getName(), po.getBoType(), po.getTblName(), po.getIsCreateTable(), po.getId());
		} else {
			jdbcTemplate.update("UPDATE IBPS_BO_DEF SET CODE_ = ?, NAME_ = ?, BO_TYPE_ = ?, TBL_NAME_ = ?, IS_CREATE_TABLE_ = ? WHERE ID_ = ?",
					po.getCode(), po.getName(), po.getBoType(), po.getTblName(), po.getIsCreateTable(), po.getId());
		}
	}

	/**
	 * Creates the table tblName: ID_ as primary key plus one column per attribute, then marks the definition as having its table.
	 */
	public void genBoTable(BoDefPo po) {
		StringBuilder ddl = new StringBuilder("CREATE TABLE ").append(po.getTblName()).append(" (ID_ VARCHAR(64) NOT NULL PRIMARY KEY");
		if (po.getAttrList() != null) {
			for (BoAttributePo attr : po.getAttrList()) {
				if ("ID_".equalsIgnoreCase(attr.getFieldName())) {
					continue;
				}
				ddl.append(", ").append(attr.getFieldName()).append(' ').append(columnType(attr));
			}
		}
		ddl.append(')');
		jdbcTemplate.execute(ddl.toString());
		po.setIsCreateTable("Y");
		jdbcTemplate.update("UPDATE IBPS_BO_DEF SET IS_CREATE_TABLE_ = ? WHERE ID_ = ?", po.getIsCreateTable(), po.getId());
	}

	private String columnType(BoAttributePo attr) {
		Integer length = attr.getAttrLength();
		String dataType = attr.getDataType() == null ? "" : attr.getDataType();
		switch (dataType) {
			case "varchar":
				return length == null ? "VARCHAR" : "VARCHAR(" + length + ")";
			case "number":
				if (length == null) {
					return "DECIMAL";
				}
				return "DECIMAL(" + length + ", " + (attr.getPrecision() == null ? 0 : attr.getPrecision()) + ")";
			case "date":
				return "TIMESTAMP";
			case "clob":
				return "CLOB";
			default:
				throw new BaseException("The attribute " + attr.getFieldName() + " has an unknown data type: " + attr.getDataType());
		}
	}

	/**
	 * Deletes the definitions with these ids. scope and cascade are not used here.
	 */
	public void deleteByIds(String scope, boolean cascade, String... ids) {
		for (String id : ids) {
			jdbcTemplate.update("DELETE FROM IBPS_BO_DEF WHERE ID_ = ?", id);
		}
	}
}
