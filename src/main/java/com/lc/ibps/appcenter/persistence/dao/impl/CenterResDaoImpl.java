/*
 * Write-side MyBatis DAO bean for application resources; its operations come from the base class.
 */
package com.lc.ibps.appcenter.persistence.dao.impl;

import com.lc.ibps.appcenter.persistence.dao.CenterResDao;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class CenterResDaoImpl extends MyBatisDaoImpl<String, CenterResPo> implements CenterResDao {
    private static final long serialVersionUID = -527963113349637523L;

	/**
	 * Mapper namespace: the fully qualified name of CenterResPo, under which its statements must
	 * be declared.
	 */
	@Override
	public String getNamespace() {
		return CenterResPo.class.getName();
	}
}
