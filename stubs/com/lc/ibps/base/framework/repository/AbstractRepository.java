// Stand-in for the platform's repository base: reads Po rows through the query DAO.
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.domain.ParamsBuilder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.List;

public abstract class AbstractRepository<PK extends Serializable, P extends AbstractPo, D> implements IRepository<PK, P, D> {

	private final ThreadLocal<Boolean> forUpdate = ThreadLocal.withInitial(() -> Boolean.FALSE);

	public abstract String getInternalElasticsearchIndex();

	protected abstract IQueryDao<PK, P> getQueryDao();

	public abstract String getInternalCacheName();

	public abstract Class<P> getPoClass();

	@Override
	public P get(PK id) {
		return getQueryDao().get(id, forUpdate.get());
	}

	@Override
	public List<P> findAll() {
		return getQueryDao().findAll();
	}

	@Override
	public List<P> query(QueryFilter queryFilter) {
		return getQueryDao().queryByKey("query", queryFilter);
	}

	/**
	 * Runs the named statement; idsStatement names its id-only twin, which a cache would use.
	 */
	protected List<P> findByKey(String statement, String idsStatement, Object params) {
		return getQueryDao().findByKey(statement, params);
	}

	/**
	 * Runs the named statement with the filter; countStatement names its count twin.
	 */
	protected List<P> queryByKey(String statement, String countStatement, QueryFilter queryFilter) {
		return getQueryDao().queryByKey(statement, queryFilter);
	}

	@Override
	public void setForUpdate() {
		forUpdate.set(Boolean.TRUE);
	}

	@Override
	public void removeForUpdate() {
		forUpdate.remove();
	}

	protected ParamsBuilder b() {
		return new ParamsBuilder();
	}
}
