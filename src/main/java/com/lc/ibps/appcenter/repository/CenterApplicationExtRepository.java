package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.domain.CenterApplicationExt;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

/**
 * Extension lookups by application. findByAppIdFormId filters by both ids; findWithKeyByAppId
 * filters by application id only.
 */
public interface CenterApplicationExtRepository extends IRepository<String, CenterApplicationExtPo, CenterApplicationExt> {
    /**
     * 通过应用中心id和表单key得到扩展数据
     *
     * @param appId  应用中心ID
     * @param formId 表单ID
     * @return 扩展
     */
    List<CenterApplicationExtPo> findByAppIdFormId(String appId, String formId);


    /**
     * 根据应用ID查询一段包含key的数据
     *
     * @param appId 应用ID
     * @return 扩展信息
     */
    List<CenterApplicationExtPo> findWithKeyByAppId(String appId);
}
