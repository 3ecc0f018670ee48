// Stand-in for the platform's read-side DAO contract.
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;

import java.io.Serializable;
import java.util.List;

public interface IQueryDao<PK extends Serializable, P> {

	/**
	 * The row of that id, read FOR UPDATE when asked; null when there is none.
	 */
	P get(PK id, boolean forUpdate);

	List<P> findAll();

	/**
	 * Runs the named select statement with the params.
	 */
	List<P> findByKey(String statement, Object params);

	/**
	 * Runs the named select statement with the filter, one row at most when the filter asks.
	 */
	List<P> queryByKey(String statement, QueryFilter queryFilter);
}
