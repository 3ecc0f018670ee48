// Stand-in for the form module's data templates; keeps them in IBPS_DATA_TEMPLATE.
package com.lc.ibps.form.data.domain;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class DataTemplate {

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Inserts the template, or updates it when its id is stored already. A blank id gets a new one.
	 */
	public void save(DataTemplatePo po) {
		if (StringUtil.isBlank(po.getId())) {
			po.setId(UniqueIdUtil.getId());
		}
		Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_DATA_TEMPLATE WHERE ID_ = ?", Integer.class, po.getId());
		if (count == 0) {
			jdbcTemplate.update("INSERT INTO IBPS_DATA_TEMPLATE (KEY_, NAME_, ID_) VALUES (?, ?, ?)", po.getKey(), po.getName(), po.getId());
		} else {
			jdbcTemplate.update("UPDATE IBPS_DATA_TEMPLATE SET KEY_ = ?, NAME_ = ? WHERE ID_ = ?", po.getKey(), po.getName(), po.getId());
		}
	}

	public void delete(String id) {
		jdbcTemplate.update("DELETE FROM IBPS_DATA_TEMPLATE WHERE ID_ = ?", id);
	}

	public void updateName(String id, String name) {
		jdbcTemplate.update("UPDATE IBPS_DATA_TEMPLATE SET NAME_ = ? WHERE ID_ = ?", name, id);
	}
}
