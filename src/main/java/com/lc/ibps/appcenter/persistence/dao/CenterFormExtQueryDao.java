/*
 * Query DAO contract binding IQueryDao to CenterFormExtPo with String keys; all its methods are
 * inherited.
 */
package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public interface CenterFormExtQueryDao extends IQueryDao<String, CenterFormExtPo> {

}
