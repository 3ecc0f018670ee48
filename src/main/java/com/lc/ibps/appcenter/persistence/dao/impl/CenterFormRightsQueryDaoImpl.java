/*
 * Spring repository bean implementing CenterFormRightsQueryDao on MyBatisQueryDaoImpl.
 * getNamespace returns CenterFormRightsPo's fully qualified class name, the same as
 * CenterFormRightsDaoImpl, so both DAOs share one namespace.
 */
package com.lc.ibps.appcenter.persistence.dao.impl;

import com.lc.ibps.appcenter.persistence.dao.CenterFormRightsQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class CenterFormRightsQueryDaoImpl extends MyBatisQueryDaoImpl<String, CenterFormRightsPo> implements CenterFormRightsQueryDao {
    private static final long serialVersionUID = 7053877478176631135L;

	@Override
	public String getNamespace() {
		return CenterFormRightsPo.class.getName();
	}
}
