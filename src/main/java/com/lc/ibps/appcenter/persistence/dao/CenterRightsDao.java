package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write-side DAO for application rights rows, keyed by String id.
 */
public interface CenterRightsDao extends IDao<String, CenterRightsPo> {

}
