// Stand-in for the process engine's definition reads from IBPS_BPM_DEFINE.
package com.lc.ibps.bpmn.repository;

import com.lc.ibps.bpmn.persistence.entity.BpmDefinePo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Repository;

@Repository
public class BpmDefineRepository {

	private static final String SELECT = "SELECT DEF_ID_, DEF_KEY_, NAME_, STATUS_, DEF_XML_, TYPE_ID_, DESIGNER_ FROM IBPS_BPM_DEFINE";

	private static final ThreadLocal<Boolean> FOR_UPDATE = new ThreadLocal<>();

	private static final RowMapper<BpmDefinePo> MAPPER = (rs, i) -> {
		BpmDefinePo po = new BpmDefinePo();
		po.setDefId(rs.getString("DEF_ID_"));
		po.setDefKey(rs.getString("DEF_KEY_"));
		po.setName(rs.getString("NAME_"));
		po.setStatus(rs.getString("STATUS_"));
		po.setDefXml(rs.getString("DEF_XML_"));
		po.setTypeId(rs.getString("TYPE_ID_"));
		po.setDesigner(rs.getString("DESIGNER_"));
		return po;
	};

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Makes getByDefId on this thread lock the row it reads, until removeForUpdate.
	 */
	public void setForUpdate() {
		FOR_UPDATE.set(Boolean.TRUE);
	}

	public void removeForUpdate() {
		FOR_UPDATE.remove();
	}

	/**
	 * The definition with that key, or null.
	 */
	public BpmDefinePo getByDefKey(String defKey) {
		List<BpmDefinePo> list = jdbcTemplate.query(SELECT + " WHERE DEF_KEY_ = ?", MAPPER, defKey);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * The definition with that id, or null.
	 */
	public BpmDefinePo getByDefId(String defId) {
		String sql = SELECT + " WHERE DEF_ID_ = ?";
		if (Boolean.TRUE.equals(FOR_UPDATE.get())) {
			sql += " FOR UPDATE";
		}
		List<BpmDefinePo> list = jdbcTemplate.query(sql, MAPPER, defId);
		return list.isEmpty() ? null : list.get(0);
	}
}
