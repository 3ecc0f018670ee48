/*
 * Query DAO contract binding IQueryDao to CenterFormRightsPo with String keys; all its methods are
 * inherited.
 */
package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public interface CenterFormRightsQueryDao extends IQueryDao<String, CenterFormRightsPo> {

}
