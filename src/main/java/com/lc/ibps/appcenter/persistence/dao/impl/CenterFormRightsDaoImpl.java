/*
 * Spring repository bean implementing CenterFormRightsDao on MyBatisDaoImpl. getNamespace returns
 * CenterFormRightsPo's fully qualified class name, so renaming or moving that class changes the
 * namespace.
 */
package com.lc.ibps.appcenter.persistence.dao.impl;

import com.lc.ibps.appcenter.persistence.dao.CenterFormRightsDao;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class CenterFormRightsDaoImpl extends MyBatisDaoImpl<String, CenterFormRightsPo> implements CenterFormRightsDao {
    private static final long serialVersionUID = -4481823857676051146L;

	@Override
	public String getNamespace() {
		return CenterFormRightsPo.class.getName();
	}
}
