// Stand-in for the form module's datasets; keeps them in IBPS_DATASET.
package com.lc.ibps.form.data.domain;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class Dataset {

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Inserts the dataset, or updates it when its id is stored already. A blank id gets a new one.
	 */
	public void save(DatasetPo po) {
		if (StringUtil.isBlank(po.getId())) {
			po.setId(UniqueIdUtil.getId());
		}
		Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_DATASET WHERE ID_ = ?", Integer.class, po.getId());
		if (count == 0) {
			jdbcTemplate.update("INSERT INTO IBPS_DATASET (KEY_, NAME_, ID_) VALUES (?, ?, ?)", po.getKey(), po.getName(), po.getId());
		} else {
			jdbcTemplate.update("UPDATE IBPS_DATASET SET KEY_ = ?, NAME_ = ? WHERE ID_ = ?", po.getKey(), po.getName(), po.getId());
		}
	}

	public void delete(String id) {
		jdbcTemplate.update("DELETE FROM IBPS_DATASET WHERE ID_ = ?", id);
	}
}
