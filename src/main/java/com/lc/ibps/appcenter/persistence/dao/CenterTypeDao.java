package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write-side DAO for application types, keyed by String id.
 */
public interface CenterTypeDao extends IDao<String, CenterTypePo> {

}
