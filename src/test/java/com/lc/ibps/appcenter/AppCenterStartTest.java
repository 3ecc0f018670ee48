/*
 * Starts the full context from AppCenterConfig. It checks that the design service is wired and
 * that an application saved through the domain bean can be read back by the id that save filled
 * in.
 */
package com.lc.ibps.appcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.lc.ibps.appcenter.domain.CenterApplication;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.appcenter.repository.CenterApplicationRepository;
import com.lc.ibps.appcenter.service.CenterDesignService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * The context of the module's configuration starts with every bean joined, and saves an application.
 */
@SpringJUnitConfig(AppCenterConfig.class)
class AppCenterStartTest {

	@Autowired
	private CenterApplication centerApplication;
	@Autowired
	private CenterApplicationRepository centerApplicationRepository;
	@Autowired
	private CenterDesignService centerDesignService;

	@Test
	void startsAndSavesAnApplication() {
		assertNotNull(centerDesignService);
		CenterApplicationPo po = new CenterApplicationPo();
		po.setName("Start");
		// save assigns po's id in place, and the read below depends on it.
		centerApplication.save(po);

		CenterApplicationPo saved = centerApplicationRepository.get(po.getId());
		assertEquals("Start", saved.getName());
		// No key was set, so this passes only if save generated one.
		assertNotNull(saved.getKey());
	}
}
