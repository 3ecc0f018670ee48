// Stand-in for the platform's repository contract.
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;

import java.io.Serializable;
import java.util.List;

public interface IRepository<PK extends Serializable, P, D> {

	P get(PK id);

	List<P> findAll();

	List<P> query(QueryFilter queryFilter);

	/**
	 * Until removeForUpdate, get reads the row FOR UPDATE on this thread.
	 */
	void setForUpdate();

	void removeForUpdate();
}
