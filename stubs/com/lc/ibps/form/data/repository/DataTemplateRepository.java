// Stand-in for the form module's data template reads from IBPS_DATA_TEMPLATE.
package com.lc.ibps.form.data.repository;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class DataTemplateRepository {

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * The template with that id, or null.
	 */
	public DataTemplatePo get(String id) {
		List<DataTemplatePo> list = jdbcTemplate.query("SELECT ID_, KEY_, NAME_ FROM IBPS_DATA_TEMPLATE WHERE ID_ = ?", (rs, i) -> {
			DataTemplatePo po = new DataTemplatePo();
			po.setId(rs.getString("ID_"));
			po.setKey(rs.getString("KEY_"));
			po.setName(rs.getString("NAME_"));
			return po;
		}, id);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Whether a template other than the one with this id (any template when the id is blank) has the key.
	 */
	public boolean isKeyExists(String key, String id) {
		Integer count;
		if (StringUtil.isBlank(id)) {
			count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_DATA_TEMPLATE WHERE KEY_ = ?", Integer.class, key);
		} else {
			count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_DATA_TEMPLATE WHERE KEY_ = ? AND ID_ <> ?", Integer.class, key, id);
		}
		return count > 0;
	}
}
