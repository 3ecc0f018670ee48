/*
 * Repository for form extension records on AbstractRepository. Its query DAO is injected by a
 * Spring setter, and it returns fixed index and cache names and the Po class to the base class.
 * Both lookups run the same inherited findByKey call, with the findByAppIdFormId and
 * findIdsByAppIdFormId statements and with appId plus formId.
 */
package com.lc.ibps.appcenter.repository.impl;

import com.lc.ibps.appcenter.domain.CenterFormExt;
import com.lc.ibps.appcenter.persistence.dao.CenterFormExtQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.appcenter.repository.CenterFormExtRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CenterFormExtRepositoryImpl extends AbstractRepository<String, CenterFormExtPo, CenterFormExt> implements CenterFormExtRepository {
    private CenterFormExtQueryDao centerFormExtQueryDao;

    @Autowired
    public void setCenterFormExtQueryDao(CenterFormExtQueryDao centerFormExtQueryDao) {
        this.centerFormExtQueryDao = centerFormExtQueryDao;
    }

    @Override
    public String getInternalElasticsearchIndex() {
        return "ibps_center_form_ext";
    }

    @Override
    protected IQueryDao<String, CenterFormExtPo> getQueryDao() {
        return centerFormExtQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        return "centerFormExt";
    }

    @Override
    public Class<CenterFormExtPo> getPoClass() {
        return CenterFormExtPo.class;
    }

    @Override
    public CenterFormExtPo getByFormId(String appId, String formId) {
        List<CenterFormExtPo> list = this.findByKey("findByAppIdFormId","findIdsByAppIdFormId", b().a("appId", appId).a("formId", formId).p());
        return BeanUtils.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public List<CenterFormExtPo> findByAppId(String appId, String formId) {
        return this.findByKey("findByAppIdFormId","findIdsByAppIdFormId", b().a("appId", appId).a("formId", formId).p());
    }
}
