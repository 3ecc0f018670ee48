/*
 * Spring repository bean implementing CenterFormExtDao on MyBatisDaoImpl. getNamespace returns
 * CenterFormExtPo's fully qualified class name, so renaming or moving that class changes the
 * namespace.
 */
package com.lc.ibps.appcenter.persistence.dao.impl;

import com.lc.ibps.appcenter.persistence.dao.CenterFormExtDao;
import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class CenterFormExtDaoImpl extends MyBatisDaoImpl<String, CenterFormExtPo> implements CenterFormExtDao {
    private static final long serialVersionUID = 3033359687224732415L;

	@Override
	public String getNamespace() {
		return CenterFormExtPo.class.getName();
	}
}
