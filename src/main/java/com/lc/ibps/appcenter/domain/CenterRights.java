/*
 * Stores an application's access rights records. save replaces them wholesale: it first deletes
 * every record of the application and then batch creates the records parsed from the given string.
 * The two DAOs and the repository are injected by the setters; the base class gets the DAOs
 * through its getter overrides.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.builder.CenterRightsBuilder;
import com.lc.ibps.appcenter.persistence.dao.CenterRightsDao;
import com.lc.ibps.appcenter.persistence.dao.CenterRightsQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.appcenter.repository.CenterRightsRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * 应用权限 领域类
 *
 */
@Service
@Transactional
public class CenterRights extends AbstractDomain<String, CenterRightsPo> {

	/* serialVersionUID */
	private static final long serialVersionUID = 7621828206114974559L;

	@Autowired
	public void setCenterRightsDao(CenterRightsDao centerRightsDao) {
		this.centerRightsDao = centerRightsDao;
	}

	@Autowired
	public void setCenterRightsQueryDao(CenterRightsQueryDao centerRightsQueryDao) {
		this.centerRightsQueryDao = centerRightsQueryDao;
	}

	@Autowired
	public void setCenterRightsRepository(CenterRightsRepository centerRightsRepository) {
		this.centerRightsRepository = centerRightsRepository;
	}

	private CenterRightsDao centerRightsDao;
	private CenterRightsQueryDao centerRightsQueryDao;
	private CenterRightsRepository centerRightsRepository;

	@Override
	protected void init() {

	}

	@Override
	public Class<CenterRightsPo> getPoClass() {
		return CenterRightsPo.class;
	}

	@Override
	protected IQueryDao<String, CenterRightsPo> getInternalQueryDao() {
		return this.centerRightsQueryDao;
	}

	@Override
	protected IDao<String, CenterRightsPo> getInternalDao() {
		return this.centerRightsDao;
	}

	@Override
	public String getInternalCacheName() {
		return "centerRights";
	}
	
	/**
	 * 保存应用资源权限
	 *
	 * @param appId
	 * @param rightsString
	 */
	public void save(String appId, String rightsString) {
		// 删除原有应用资源权限
		removeByAppId(appId);

		// The builder turns the rights string into records tied to appId. If it gives nothing, the
		// application is left with no rights at all, since the old ones are already gone.
		List<CenterRightsPo> list = CenterRightsBuilder.parse(rightsString, appId);

		if (BeanUtils.isNotEmpty(list)) {
			this.createBatch(list);
		}

	}
	
	/**
	 * 删除应用资源权限
	 *
	 * @param appId
	 */
	public void removeByAppId(String appId) {
		// The ids are gathered first, so one removeByIdList call deletes them all; an application
		// with no rights does nothing.
		List<CenterRightsPo> rights = centerRightsRepository.findByAppId(appId);
		if (BeanUtils.isNotEmpty(rights)) {
			List<String> ids = new ArrayList<String>();
			for (CenterRightsPo right : rights) {
				ids.add(right.getId());
			}
			this.removeByIdList(ids);
		}
	}

}
