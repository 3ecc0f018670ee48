/*
 * Repository for form rights records on AbstractRepository. The query DAO is set by Spring, and
 * fixed index and cache names and the Po class are returned to the base class. Its one lookup
 * finds the rights rows for an application and a form.
 */
package com.lc.ibps.appcenter.repository.impl;

import com.lc.ibps.appcenter.domain.CenterFormRights;
import com.lc.ibps.appcenter.persistence.dao.CenterFormRightsQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.repository.CenterFormRightsRepository;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CenterFormRightsRepositoryImpl extends AbstractRepository<String, CenterFormRightsPo, CenterFormRights> implements CenterFormRightsRepository {
    private CenterFormRightsQueryDao centerFormRightsQueryDao;

    @Autowired
    public void setCenterFormRightsQueryDao(CenterFormRightsQueryDao centerFormRightsQueryDao) {
        this.centerFormRightsQueryDao = centerFormRightsQueryDao;
    }

    @Override
    public String getInternalElasticsearchIndex() {
        return "ibps_center_form_rights";
    }

    @Override
    protected IQueryDao<String, CenterFormRightsPo> getQueryDao() {
        return centerFormRightsQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        return "centerFormRights";
    }

    @Override
    public Class<CenterFormRightsPo> getPoClass() {
        return CenterFormRightsPo.class;
    }

    /**
     * The statement names findByAppIDFormId and findIdsByAppIDFormId are spelled with a capital
     * ID, unlike the form extension repository, and are passed exactly as written; the parameters
     * carry appId and formId.
     */
    @Override
    public List<CenterFormRightsPo> findByAppIdFormId(String appId, String formId) {
        return this.findByKey("findByAppIDFormId","findIdsByAppIDFormId", b().a("appId", appId).a("formId", formId).p());
    }
}
