// Stand-in for the platform's domain base: saves, updates and deletes a Po through its DAOs.
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractDomain<PK extends Serializable, P extends AbstractPo> implements Serializable, InitializingBean {
	private static final long serialVersionUID = 1L;

	protected abstract void init();

	public abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getInternalQueryDao();

	protected abstract IDao<PK, P> getInternalDao();

	public abstract String getInternalCacheName();

	@Override
	public void afterPropertiesSet() {
		init();
	}

	/**
	 * A blank id gets a new one.
	 */
	protected void preSave(P p) {
		if (StringUtil.isBlank(p.getId())) {
			p.setId(UniqueIdUtil.getId());
		}
	}

	/**
	 * Inserts the Po when no row has its id yet, else updates it.
	 */
	@SuppressWarnings("unchecked")
	public void save(P p) {
		preSave(p);
		if (getInternalQueryDao().get((PK) p.getId(), false) == null) {
			create(p);
		} else {
			update(p);
		}
	}

	public void create(P p) {
		getInternalDao().create(p);
	}

	public void createBatch(List<P> list) {
		for (P p : list) {
			create(p);
		}
	}

	public void update(P p) {
		updateInternal(p);
	}

	protected void updateInternal(P p) {
		getInternalDao().update(p);
	}

	public void delete(PK id) {
		deleteInternal(id);
	}

	protected void deleteInternal(PK id) {
		getInternalDao().delete(id);
	}

	public void removeByIdList(List<PK> ids) {
		for (PK id : ids) {
			delete(id);
		}
	}

	/**
	 * Runs the named update statement; keys name the rows it touches.
	 */
	public void update(String statement, Object keys, Map<String, Object> params) {
		getInternalDao().updateByKey(statement, params);
	}

	/**
	 * Runs the named delete statement; ids name the rows it removes.
	 */
	public void delete(String statement, Object ids, Map<String, Object> params) {
		getInternalDao().deleteByKey(statement, params);
	}

	protected ParamsBuilder b() {
		return new ParamsBuilder();
	}
}
