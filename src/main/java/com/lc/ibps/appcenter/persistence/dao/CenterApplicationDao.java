package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write-side DAO for application rows, keyed by String id.
 */
public interface CenterApplicationDao extends IDao<String, CenterApplicationPo> {

}
