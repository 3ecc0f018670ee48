/*
 * Repository contract for form rights records. It adds to IRepository a lookup of the rights rows
 * that belong to one application id and form id.
 */
package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.domain.CenterFormRights;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

public interface CenterFormRightsRepository extends IRepository<String, CenterFormRightsPo, CenterFormRights> {
    /**
     * 通过应用中心id和表单id得到表单权限数据
     */
    public List<CenterFormRightsPo> findByAppIdFormId(String appId, String formId);
}
