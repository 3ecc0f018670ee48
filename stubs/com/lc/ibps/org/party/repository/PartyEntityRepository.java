// Stand-in for the org module's party entity reads from IBPS_PARTY_ENTITY.
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityRepository {

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * The entity with that id, or null.
	 */
	public PartyEntityPo get(String id) {
		List<PartyEntityPo> list = jdbcTemplate.query("SELECT PATH_ FROM IBPS_PARTY_ENTITY WHERE ID_ = ?", (rs, i) -> {
			PartyEntityPo po = new PartyEntityPo();
			po.setPath(rs.getString("PATH_"));
			return po;
		}, id);
		return list.isEmpty() ? null : list.get(0);
	}
}
