/*
 * Manages rows that link forms to an application through the generic domain base class, supplying
 * it the DAOs, entity class and cache name. Its removal method finds the rows for an application
 * and form pair through the repository's findByAppId and deletes each one by id. CenterApplication
 * calls it with a null form id as the last cleanup step before removing the application row.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.dao.CenterFormExtDao;
import com.lc.ibps.appcenter.persistence.dao.CenterFormExtQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterFormExtPo;
import com.lc.ibps.appcenter.repository.CenterFormExtRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * <pre>
 * 描述：应用表单关联扩展信息表 处理实现类
 * </pre>
 */
@Service
@Transactional
public class CenterFormExt extends AbstractDomain<String, CenterFormExtPo> {

    private static final long serialVersionUID = -1247387067893126512L;
    private CenterFormExtDao centerFormExtDao;
    private CenterFormExtQueryDao centerFormExtQueryDao;
    /**
     * Used only to find the rows to remove in removeByAppIdFormId.
     */
    private CenterFormExtRepository centerFormExtRepository;

    @Autowired
    public void setCenterFormExtDao(CenterFormExtDao centerFormExtDao) {
        this.centerFormExtDao = centerFormExtDao;
    }

    @Autowired
    public void setCenterFormExtQueryDao(CenterFormExtQueryDao centerFormExtQueryDao) {
        this.centerFormExtQueryDao = centerFormExtQueryDao;
    }

    @Autowired
    public void setCenterFormExtRepository(CenterFormExtRepository centerFormExtRepository) {
        this.centerFormExtRepository = centerFormExtRepository;
    }

    @Override
    protected void init() {

    }

    @Override
    public Class<CenterFormExtPo> getPoClass() {
        return CenterFormExtPo.class;
    }

    @Override
    protected IQueryDao<String, CenterFormExtPo> getInternalQueryDao() {
        return centerFormExtQueryDao;
    }

    @Override
    protected IDao<String, CenterFormExtPo> getInternalDao() {
        return centerFormExtDao;
    }

    @Override
    public String getInternalCacheName() {
        return "centerFormExt";
    }


    public void removeByAppIdFormId(String appId, String formId) {
        List<CenterFormExtPo> list = this.centerFormExtRepository.findByAppId(appId, formId);
        // When the lookup finds nothing the method does nothing; otherwise each row is deleted
        // through its own delete call by id, so n rows cost n deletes, unlike the single batch
        // delete in CenterApplicationExt.
        if (BeanUtils.isNotEmpty(list)) {
            for (CenterFormExtPo centerFormExtPo : list) {
                this.delete(centerFormExtPo.getId());
            }
        }
    }


}
