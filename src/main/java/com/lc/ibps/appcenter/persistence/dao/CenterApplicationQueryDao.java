package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * Read-side DAO for application rows, keyed by String id.
 */
public interface CenterApplicationQueryDao extends IQueryDao<String, CenterApplicationPo> {

}
