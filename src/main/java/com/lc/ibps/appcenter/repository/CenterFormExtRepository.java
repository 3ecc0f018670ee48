package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.domain.CenterFormExt;
import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

/**
 * getByFormId yields one record or null. findByAppId also takes formId and returns every match.
 */
public interface CenterFormExtRepository extends IRepository<String, CenterFormExtPo, CenterFormExt> {

    /**
     * 得到记录
     *
     * @param appId  应用中心的ID
     * @param formId 表单KEY
     * @return 表单扩展
     */
    CenterFormExtPo getByFormId(String appId, String formId);

    /**
     * 通过应用中心id和表单key得到扩展数据
     *
     * @param appId  应用id
     * @param formId 表单id
     * @return 表单扩展列表
     */
    List<CenterFormExtPo> findByAppId(String appId, String formId);
}
