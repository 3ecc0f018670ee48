/*
 * Read-side MyBatis DAO bean for application resources.
 */
package com.lc.ibps.appcenter.persistence.dao.impl;

import com.lc.ibps.appcenter.persistence.dao.CenterResQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class CenterResQueryDaoImpl extends MyBatisQueryDaoImpl<String, CenterResPo> implements CenterResQueryDao {
    private static final long serialVersionUID = -4694893212476361254L;

	/**
	 * Returns the fully qualified name of CenterResPo, so reads and writes of resources resolve
	 * against one mapper namespace.
	 */
	@Override
	public String getNamespace() {
		return CenterResPo.class.getName();
	}
}
