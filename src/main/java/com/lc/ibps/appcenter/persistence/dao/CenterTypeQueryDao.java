package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * Read-side DAO for application types, keyed by String id.
 */
public interface CenterTypeQueryDao extends IQueryDao<String, CenterTypePo> {

}
