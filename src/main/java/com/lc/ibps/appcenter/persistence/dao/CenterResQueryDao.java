package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * Read-side DAO for application resources, keyed by String id.
 */
public interface CenterResQueryDao extends IQueryDao<String, CenterResPo> {

}
