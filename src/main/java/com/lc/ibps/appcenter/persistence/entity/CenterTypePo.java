/*
 * Maps one application category, which has only an id and a name; saving a row that already has an
 * id updates it.
 */
package com.lc.ibps.appcenter.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用分类表 实体对象
 */
public class CenterTypePo extends AbstractPo {
	private static final long serialVersionUID = 1L;

	/**
	 * 分类名称
	 */
	protected String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
