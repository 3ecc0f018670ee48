package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.domain.CenterType;
import com.lc.ibps.appcenter.persistence.entity.CenterTypePo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * Application types, read by id or all at once.
 */
public interface CenterTypeRepository extends IRepository<String, CenterTypePo, CenterType> {

}
