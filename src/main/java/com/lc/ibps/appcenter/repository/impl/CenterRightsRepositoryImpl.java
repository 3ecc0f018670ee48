/*
 * Repository for the links between application modules and rights, stored as CenterRightsPo rows
 * and read through the injected CenterRightsQueryDao. AbstractRepository works from the index
 * name, cache name and PO class supplied here. findByAppId lists the rows for one app, and
 * toRightsJson turns such a list into a JSON string through CenterRightsBuilder.
 */
package com.lc.ibps.appcenter.repository.impl;

import com.lc.ibps.appcenter.builder.CenterRightsBuilder;
import com.lc.ibps.appcenter.domain.CenterRights;
import com.lc.ibps.appcenter.persistence.dao.CenterRightsQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.appcenter.repository.CenterRightsRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 模块权限关联管理 Repository获取
 *
 */
@Repository
public class CenterRightsRepositoryImpl extends AbstractRepository<String, CenterRightsPo, CenterRights> implements CenterRightsRepository {
	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_center_rights";
	}


	/**
	 * 获取Dao
	 */
	@Override
	protected IQueryDao<String, CenterRightsPo> getQueryDao() {
		return centerRightsQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "centerRights";
	}

	@Override
	public Class<CenterRightsPo> getPoClass() {
		return CenterRightsPo.class;
	}
	
	/**
	 * 注入Dao
	 *
	 * @param centerRightsQueryDao
	 */
	@Autowired
	public void setCenterRightsQueryDao(CenterRightsQueryDao centerRightsQueryDao) {
		this.centerRightsQueryDao = centerRightsQueryDao;
	}

	private CenterRightsQueryDao centerRightsQueryDao;

	@Override
	public List<CenterRightsPo> findByAppId(String appId) {
		// The only parameter is appId, passed as a map to the list and id statements.
		return this.findByKey("findByAppId", "findIdsByAppId", b().a("appId",appId).p());
	}

	/**
	 * 转变权限资源Json字符串
	 */
	@Override
	public String toRightsJson(List<CenterRightsPo> list) {
		// A null or empty list gives an empty string and never reaches the builder.
		if (BeanUtils.isEmpty(list)) {
			return "";
		}
		try {
			// 转变为JSON格式
			return CenterRightsBuilder.build(list);
		} catch (Exception e) {
			// A builder failure of any kind also gives "", so callers get the same value for a
			// failed build as for an empty list.
			return "";
		}
	}
}
