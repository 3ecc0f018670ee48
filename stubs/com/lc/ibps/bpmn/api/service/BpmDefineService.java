// Stand-in for the process engine's definition service; deploying only records a status in IBPS_BPM_DEFINE.
package com.lc.ibps.bpmn.api.service;

import com.lc.ibps.base.core.util.optional.Pair;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.bpmn.persistence.entity.BpmDefinePo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class BpmDefineService {

	public static final String STATUS_DEPLOY = "deploy";
	public static final String STATUS_DRAFT = "draft";

	private JdbcTemplate jdbcTemplate;

	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Records the definition as deployed. Gives (true, defId), or (false, the reason) when it has no key.
	 */
	public Pair<Boolean, String> deployNew(BpmDefinePo po) {
		if (StringUtil.isBlank(po.getDefKey())) {
			return new Pair<>(false, "The process definition has no key.");
		}
		po.setStatus(STATUS_DEPLOY);
		store(po);
		return new Pair<>(true, po.getDefId());
	}

	/**
	 * Updates the stored definition with these values.
	 */
	public void updateBpmDefinition(BpmDefinePo po) {
		jdbcTemplate.update("UPDATE IBPS_BPM_DEFINE SET DEF_KEY_ = ?, NAME_ = ?, STATUS_ = ?, DEF_XML_ = ?, TYPE_ID_ = ?, DESIGNER_ = ? WHERE DEF_ID_ = ?",
				po.getDefKey(), po.getName(), po.getStatus(), po.getDefXml(), po.getTypeId(), po.getDesigner(), po.getDefId());
	}

	/**
	 * Records the definition as a draft.
	 */
	public void saveDraft(BpmDefinePo po) {
		po.setStatus(STATUS_DRAFT);
		store(po);
	}

	private void store(BpmDefinePo po) {
		Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM IBPS_BPM_DEFINE WHERE DEF_ID_ = ?", Integer.class, po.getDefId());
		if (count == 0) {
			jdbcTemplate.update("INSERT INTO IBPS_BPM_DEFINE (DEF_KEY_, NAME_, STATUS_, DEF_XML_, TYPE_ID_, DESIGNER_, DEF_ID_) VALUES (?, ?, ?, ?, ?, ?, ?)",
					po.getDefKey(), po.getName(), po.getStatus(), po.getDefXml(), po.getTypeId(), po.getDesigner(), po.getDefId());
		} else {
			updateBpmDefinition(po);
		}
	}
}
