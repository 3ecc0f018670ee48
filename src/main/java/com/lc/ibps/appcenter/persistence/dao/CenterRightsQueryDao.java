package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * Read-side DAO for application rights rows, keyed by String id.
 */
public interface CenterRightsQueryDao extends IQueryDao<String, CenterRightsPo> {

}
