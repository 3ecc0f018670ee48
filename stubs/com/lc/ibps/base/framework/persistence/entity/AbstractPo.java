// Stand-in for the platform's persistent-object base: the String id that the generic code reads.
package com.lc.ibps.base.framework.persistence.entity;

import java.io.Serializable;

public abstract class AbstractPo implements Serializable {
	private static final long serialVersionUID = 1L;

	protected String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
