/*
 * Query DAO contract that binds IQueryDao to CenterApplicationExtPo with String keys; all its
 * methods come from IQueryDao.
 */
package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public interface CenterApplicationExtQueryDao extends IQueryDao<String, CenterApplicationExtPo> {

}
