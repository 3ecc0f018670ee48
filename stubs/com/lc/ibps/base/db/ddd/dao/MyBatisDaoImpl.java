// Stand-in for the platform's MyBatis write DAO: runs namespace + "." + statement through the SqlSessionTemplate.
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;

import java.io.Serializable;
import java.util.Map;

public abstract class MyBatisDaoImpl<PK extends Serializable, P> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {
	private static final long serialVersionUID = 1L;

	@Override
	public void create(P p) {
		getSqlSession().insert(statement("create"), p);
	}

	@Override
	public void update(P p) {
		getSqlSession().update(statement("update"), p);
	}

	@Override
	public void delete(PK id) {
		getSqlSession().delete(statement("delete"), id);
	}

	@Override
	public void updateByKey(String statement, Map<String, Object> params) {
		getSqlSession().update(statement(statement), params);
	}

	@Override
	public void deleteByKey(String statement, Map<String, Object> params) {
		getSqlSession().delete(statement(statement), params);
	}
}
