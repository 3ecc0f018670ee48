/*
 * Repository for resource entries that belong to an application, stored as CenterResPo rows and
 * read through the injected CenterResQueryDao, with AbstractRepository doing the work through the
 * index name, cache name and PO class this class supplies. The lookups by app, path, parent and
 * form pass a list statement name, an id statement name and parameters to findByKey. getMaxSn
 * builds its own QueryFilter to read the largest sequence number among siblings.
 */
package com.lc.ibps.appcenter.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.appcenter.domain.CenterRes;
import com.lc.ibps.appcenter.persistence.dao.CenterResQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.appcenter.repository.CenterResRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 本地资源定义 Repository获取
 *
 */
@Repository
public class CenterResRepositoryImpl extends AbstractRepository<String, CenterResPo, CenterRes> implements CenterResRepository {
	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_center_res";
	}


	/**
	 * 获取Dao
	 */
	@Override
	protected IQueryDao<String, CenterResPo> getQueryDao() {
		// Returns the DAO set by the @Autowired setter, so it is null until Spring has injected
		// it.
		return centerResQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "centerRes";
	}

	@Override
	public Class<CenterResPo> getPoClass() {
		return CenterResPo.class;
	}
	
	/**
	 * 注入Dao
	 *
	 * @param centerResQueryDao
	 */
	@Autowired
	public void setCenterResQueryDao(CenterResQueryDao centerResQueryDao) {
		this.centerResQueryDao = centerResQueryDao;
	}

	private CenterResQueryDao centerResQueryDao;

	@Override
	public List<CenterResPo> findByAppId(String appId, String needHiddenMenu) {
		// The parameter map carries appId and needHiddenMenu, so the named statements decide how
		// needHiddenMenu filters the rows.
		return this.findByKey("findByAppId", "findIdsByAppId", b().a("appId",appId).a("needHiddenMenu", needHiddenMenu).p());
	}

	@Override
	public List<CenterResPo> findByPath(String path) {
		// The trailing % is the SQL wildcard, so path "a/b" becomes "a/b%" and the lookup can
		// match every path that starts with the given one.
		return this.findByKey("findByPath", "findIdsByPath",StringUtil.build(path,"%"));
	}

	/**
	 * 获取最大序号
	 */
	@Override
	public int getMaxSn(String appId, String parentId) {
		int result=0;
		QueryFilter queryFilter = new DefaultQueryFilter();
		// An empty parentId means a top-level entry, so siblings are matched with PARENT_ID_ IS
		// NULL rather than by equality with an empty value.
		if (StringUtil.isEmpty(parentId)) {
			queryFilter.addFilterWithRealValue("PARENT_ID_", parentId, parentId, QueryOP.IS_NULL);
		} else {
			queryFilter.addFilterWithRealValue("PARENT_ID_", parentId, parentId, QueryOP.EQUAL);
		}
		queryFilter.addFilterWithRealValue("APP_ID_", appId, appId, QueryOP.EQUAL);

		// 设置无需计算总行数，只查询一条记录
		queryFilter.addParamsFilter("pageNoCountKey", "0");
		// The count query is turned off and the page is limited to one row, so only the first row
		// from the getMaxSn statement is read.
		queryFilter.setPageLimitOne();
		
		// 根据查询条件获取数据
		List<CenterResPo> entities = this.queryByKey("getMaxSn", "getMaxSn", queryFilter);
		

		// With no siblings the result is 0; for example, the first child of a new parent gets 0
		// back.
		if (BeanUtils.isEmpty(entities)) {
			return result; 
		}
		result = entities.get(0).getSn();
		return result;
	}


	@Override
	public List<CenterResPo> findByParentId(String parentId) {
		return this.findByKey("findByParentId", "findIdsByParentId",parentId);
	}

	@Override
	public CenterResPo getByAppIdFormId(String appId, String formId) {
		// Reuses the findByAppId statement with formId added to the parameters, and returns only
		// the first match, or null when nothing matches.
		List<CenterResPo> list = this.findByKey("findByAppId", "findIdsByAppId", b().a("appId", appId).a("formId", formId).p());
		return BeanUtils.isNotEmpty(list) ? list.get(0) : null;
	}

	@Override
	public List<CenterResPo> findByRights(String appId,List<String> formIds, String needHiddenMenu) {
		// The whole formIds list goes into the parameter map as one value, together with appId and
		// needHiddenMenu.
		return this.findByKey("findByRights", "findIdsByRights", b().a("appId", appId).a("formIds", formIds).a("needHiddenMenu", needHiddenMenu).p());
	}
}
