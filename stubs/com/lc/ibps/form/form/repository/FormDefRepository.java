// Stand-in for the form module's form definition reads from IBPS_FORM_DEF.
package com.lc.ibps.form.form.repository;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class FormDefRepository {

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * The form with that id, or null.
	 */
	public FormDefPo get(String id) {
		List<FormDefPo> list = jdbcTemplate.query("SELECT ID_, KEY_, NAME_, FORM_TYPE_ FROM IBPS_FORM_DEF WHERE ID_ = ?", (rs, i) -> {
			FormDefPo po = new FormDefPo();
			po.setId(rs.getString("ID_"));
			po.setKey(rs.getString("KEY_"));
			po.setName(rs.getString("NAME_"));
			po.setFormType(rs.getString("FORM_TYPE_"));
			return po;
		}, id);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Whether a form other than the one with this id (any form when the id is blank) has the key.
	 */
	public boolean isFormKeyExists(String key, String id) {
		Integer count;
		if (StringUtil.isBlank(id)) {
			count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_FORM_DEF WHERE KEY_ = ?", Integer.class, key);
		} else {
			count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_FORM_DEF WHERE KEY_ = ? AND ID_ <> ?", Integer.class, key, id);
		}
		return count > 0;
	}
}
