// Stand-in for the form module's form definitions; keeps them in IBPS_FORM_DEF.
package com.lc.ibps.form.form.domain;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class FormDef {

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Inserts the form, or updates it when its id is stored already. A blank id gets a new one.
	 */
	public void save(FormDefPo po) {
		if (StringUtil.isBlank(po.getId())) {
			po.setId(UniqueIdUtil.getId());
		}
		Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_FORM_DEF WHERE ID_ = ?", Integer.class, po.getId());
		if (count == 0) {
			jdbcTemplate.update("INSERT INTO IBPS_FORM_DEF (KEY_, NAME_, FORM_TYPE_, ID_) VALUES (?, ?, ?, ?)",
					po.getKey(), po.getName(), po.getFormType(), po.getId());
		} else {
			jdbcTemplate.update("UPDATE IBPS_FORM_DEF SET KEY_ = ?, NAME_ = ?, FORM_TYPE_ = ? WHERE ID_ = ?",
					po.getKey(), po.getName(), po.getFormType(), po.getId());
		}
	}

	public void delete(String id) {
		jdbcTemplate.update("DELETE FROM IBPS_FORM_DEF WHERE ID_ = ?", id);
	}

	public void updateName(String id, String name) {
		jdbcTemplate.update("UPDATE IBPS_FORM_DEF SET NAME_ = ? WHERE ID_ = ?", name, id);
	}
}
