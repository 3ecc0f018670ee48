/*
 * Repository for application extension records, built on AbstractRepository, with its query DAO
 * injected by a Spring setter. It hands fixed index and cache names and the Po class to the base
 * class. Both lookups go through the inherited findByKey with named statements.
 */
package com.lc.ibps.appcenter.repository.impl;

import com.lc.ibps.appcenter.domain.CenterApplicationExt;
import com.lc.ibps.appcenter.persistence.dao.CenterApplicationExtQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CenterApplicationExtRepositoryImpl extends AbstractRepository<String, CenterApplicationExtPo, CenterApplicationExt> implements CenterApplicationExtRepository {
    private CenterApplicationExtQueryDao centerApplicationExtQueryDao;

    @Autowired
    public void setCenterApplicationExtQueryDao(CenterApplicationExtQueryDao centerApplicationExtQueryDao) {
        this.centerApplicationExtQueryDao = centerApplicationExtQueryDao;
    }

    @Override
    public String getInternalElasticsearchIndex() {
        return "ibps_center_app_ext";
    }

    @Override
    protected IQueryDao<String, CenterApplicationExtPo> getQueryDao() {
        return centerApplicationExtQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        return "centerApplicationExt";
    }

    @Override
    public Class<CenterApplicationExtPo> getPoClass() {
        return CenterApplicationExtPo.class;
    }

    /**
     * Runs the statements named findByAppId and findIdsByAppId, even though the method also takes
     * formId; the parameter chain carries both appId and formId.
     */
    @Override
    public List<CenterApplicationExtPo> findByAppIdFormId(String appId, String formId) {
        return this.findByKey("findByAppId","findIdsByAppId", b().a("appId", appId).a("formId", formId).p());
    }

    /**
     * Unlike findByAppIdFormId, this passes null in place of a second statement name, and its
     * parameters carry only appId.
     */
    @Override
    public List<CenterApplicationExtPo> findWithKeyByAppId(String appId) {
        return this.findByKey("findWithKeyByAppId",null, b().a("appId", appId).p());
    }
}
