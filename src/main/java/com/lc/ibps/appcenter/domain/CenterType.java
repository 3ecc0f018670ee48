/*
 * Stores application library entries through the generic create, read, update and delete
 * operations of AbstractDomain, with no logic of its own. The autowired setters supply the command
 * and query DAOs, which the base class gets back through getInternalDao and getInternalQueryDao.
 * Cached results are kept under the region name "centerType".
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.dao.CenterTypeDao;
import com.lc.ibps.appcenter.persistence.dao.CenterTypeQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * 应用库 领域类
 *
 */
@Service
@Transactional
public class CenterType extends AbstractDomain<String, CenterTypePo> {

	/* serialVersionUID */
	private static final long serialVersionUID = 1L;

	@Autowired
	public void setCenterTypeDao(CenterTypeDao centerTypeDao) {
		this.centerTypeDao = centerTypeDao;
	}

	@Autowired
	public void setCenterTypeQueryDao(CenterTypeQueryDao centerTypeQueryDao) {
		this.centerTypeQueryDao = centerTypeQueryDao;
	}

	private CenterTypeDao centerTypeDao;
	private CenterTypeQueryDao centerTypeQueryDao;

	@Override
	protected void init() {

	}

	@Override
	public Class<CenterTypePo> getPoClass() {
		return CenterTypePo.class;
	}

	@Override
	protected IQueryDao<String, CenterTypePo> getInternalQueryDao() {
		return this.centerTypeQueryDao;
	}

	@Override
	protected IDao<String, CenterTypePo> getInternalDao() {
		return this.centerTypeDao;
	}

	@Override
	public String getInternalCacheName() {
		return "centerType";
	}

}
