/*
 * DAO contract binding IDao to CenterFormRightsPo with String keys; it declares nothing of its
 * own.
 */
package com.lc.ibps.appcenter.persistence.dao;

import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public interface CenterFormRightsDao extends IDao<String, CenterFormRightsPo> {

}
