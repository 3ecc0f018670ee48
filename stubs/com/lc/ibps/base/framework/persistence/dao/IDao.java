// Stand-in for the platform's write-side DAO contract.
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;
import java.util.Map;

public interface IDao<PK extends Serializable, P> {

	void create(P p);

	void update(P p);

	void delete(PK id);

	/**
	 * Runs the named update statement with the params.
	 */
	void updateByKey(String statement, Map<String, Object> params);

	/**
	 * Runs the named delete statement with the params.
	 */
	void deleteByKey(String statement, Map<String, Object> params);
}
