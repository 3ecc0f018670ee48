/*
 * Repository contract for applications keyed by String ids. It adds two lookups to IRepository:
 * one loads a single application together with its rights, and the other lists applications
 * filtered by the current user's rights.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.appcenter.domain.CenterApplication;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

public interface CenterApplicationRepository extends IRepository<String, CenterApplicationPo, CenterApplication> {

    /**
     * 得到详细信息
     *
     * @param id 应用id
     * @return 应用对象
     */
    CenterApplicationPo getWithRights(String id);

    /**
     * 根据权限查询
     *
     * @param queryFilter 查询过滤器
     * @return 应用列表
     */
    List<CenterApplicationPo> queryByRights(QueryFilter queryFilter);
}
