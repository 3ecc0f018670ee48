package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write-side DAO for application resources, keyed by String id.
 */
public interface CenterResDao extends IDao<String, CenterResPo> {

}
