// Stand-in for the platform's MyBatis read DAO: runs namespace + "." + statement through the SqlSessionTemplate.
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.RowBounds;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class MyBatisQueryDaoImpl<PK extends Serializable, P> implements IQueryDao<PK, P>, Serializable {
	private static final long serialVersionUID = 1L;

	private transient SqlSessionTemplate sqlSessionTemplate;

	@Autowired
	public void setSqlSessionTemplate(SqlSessionTemplate sqlSessionTemplate) {
		this.sqlSessionTemplate = sqlSessionTemplate;
	}

	/**
	 * The mapper namespace of the statements.
	 */
	public abstract String getNamespace();

	protected SqlSessionTemplate getSqlSession() {
		return sqlSessionTemplate;
	}

	protected String statement(String key) {
		return getNamespace() + "." + key;
	}

	@Override
	public P get(PK id, boolean forUpdate) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("forUpdate", forUpdate);
		return sqlSessionTemplate.selectOne(statement("get"), params);
	}

	@Override
	public List<P> findAll() {
		return sqlSessionTemplate.selectList(statement("findAll"));
	}

	@Override
	public List<P> findByKey(String statement, Object params) {
		return sqlSessionTemplate.selectList(statement(statement), params);
	}

	@Override
	public List<P> queryByKey(String statement, QueryFilter queryFilter) {
		RowBounds rowBounds = queryFilter.isPageLimitOne() ? new RowBounds(0, 1) : RowBounds.DEFAULT;
		return sqlSessionTemplate.selectList(statement(statement), queryFilter, rowBounds);
	}
}
