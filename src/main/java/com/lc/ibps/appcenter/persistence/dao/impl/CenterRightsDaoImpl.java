/*
 * Write-side MyBatis DAO bean for application rights rows; its operations come from the base
 * class.
 */
package com.lc.ibps.appcenter.persistence.dao.impl;

import com.lc.ibps.appcenter.persistence.dao.CenterRightsDao;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class CenterRightsDaoImpl extends MyBatisDaoImpl<String, CenterRightsPo> implements CenterRightsDao {
    private static final long serialVersionUID = -527963113349637523L;

	/**
	 * Mapper namespace: the fully qualified name of CenterRightsPo, under which its statements
	 * must be declared.
	 */
	@Override
	public String getNamespace() {
		return CenterRightsPo.class.getName();
	}
}
