/*
 * Spring repository bean implementing CenterFormExtQueryDao on MyBatisQueryDaoImpl. getNamespace
 * returns CenterFormExtPo's fully qualified class name, matching CenterFormExtDaoImpl, so both
 * DAOs use one namespace.
 */
package com.lc.ibps.appcenter.persistence.dao.impl;

import com.lc.ibps.appcenter.persistence.dao.CenterFormExtQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class CenterFormExtQueryDaoImpl extends MyBatisQueryDaoImpl<String, CenterFormExtPo> implements CenterFormExtQueryDao {
    private static final long serialVersionUID = -8157512285943737978L;

	@Override
	public String getNamespace() {
		return CenterFormExtPo.class.getName();
	}
}
