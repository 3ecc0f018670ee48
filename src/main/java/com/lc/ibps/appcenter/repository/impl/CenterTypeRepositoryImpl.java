/*
 * Repository for application category settings: it gives AbstractRepository the index name, cache
 * name, PO class and the CenterTypeQueryDao that Spring injects, and adds no queries of its own.
 */
package com.lc.ibps.appcenter.repository.impl;

import com.lc.ibps.appcenter.domain.CenterType;
import com.lc.ibps.appcenter.persistence.dao.CenterTypeQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;
import com.lc.ibps.appcenter.repository.CenterTypeRepository;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 应用分类设置 Repository获取
 *
 */
@Repository
public class CenterTypeRepositoryImpl extends AbstractRepository<String, CenterTypePo, CenterType> implements CenterTypeRepository {
	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_center_type";
	}


	/**
	 * 获取Dao
	 */
	@Override
	protected IQueryDao<String, CenterTypePo> getQueryDao() {
		// Null until setCenterTypeQueryDao has been called by Spring.
		return centerTypeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Cache name under which the base repository keeps CenterType entries.
		return "centerType";
	}
	 
	@Override
	public Class<CenterTypePo> getPoClass() {
		return CenterTypePo.class;
	}
	
	/**
	 * 注入Dao
	 *
	 * @param centerTypeQueryDao
	 */
	@Autowired
	public void setCenterTypeQueryDao(CenterTypeQueryDao centerTypeQueryDao) {
		this.centerTypeQueryDao = centerTypeQueryDao;
	}

	private CenterTypeQueryDao centerTypeQueryDao;
}
