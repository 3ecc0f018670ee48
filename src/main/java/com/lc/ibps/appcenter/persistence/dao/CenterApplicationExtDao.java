/*
 * DAO contract that binds IDao to CenterApplicationExtPo with String keys and declares nothing of
 * its own.
 */
package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public interface CenterApplicationExtDao extends IDao<String, CenterApplicationExtPo> {

}
