/*
 * Gives static code access to party entities by id, through a repository that Spring injects into
 * a static field when it creates this component.
 */
package com.lc.ibps.appcenter.util;

import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 组织参与者 工具类
 */
@Component
public class PartyUtil {

	private static PartyEntityRepository partyEntityRepository;

	@Autowired
	public void setPartyEntityRepository(PartyEntityRepository partyEntityRepository) {
		PartyUtil.partyEntityRepository = partyEntityRepository;
	}

	/**
	 * 获取组织
	 *
	 * @param orgId 组织ID
	 * @return 组织，没有时为null
	 */
	public static PartyEntityPo get(String orgId) {
		// Works only after the context has created this bean; before that the field is null.
		return partyEntityRepository.get(orgId);
	}
}
