/*
 * Manages application extension rows through the generic domain base class, supplying it the
 * extension DAOs, entity class and cache name. Its removal method looks up the rows for an
 * application and form pair through the repository and deletes them by id in one batch call.
 * CenterApplication calls it with a null form id while deleting an application, after it has used
 * those same rows to delete the linked forms, datasets, data templates and business objects.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.dao.CenterApplicationExtDao;
import com.lc.ibps.appcenter.persistence.dao.CenterApplicationExtQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * <pre>
 * 描述：应用扩展表 处理实现类
 * </pre>
 */
@Service
@Transactional
public class CenterApplicationExt extends AbstractDomain<String, CenterApplicationExtPo> {

    private static final long serialVersionUID = 1L;
    private CenterApplicationExtDao centerApplicationExtDao;
    private CenterApplicationExtQueryDao centerApplicationExtQueryDao;
    private CenterApplicationExtRepository centerApplicationExtRepository;

    @Autowired
    public void setCenterApplicationExtDao(CenterApplicationExtDao centerApplicationExtDao) {
        this.centerApplicationExtDao = centerApplicationExtDao;
    }

    @Autowired
    public void setCenterApplicationExtQueryDao(CenterApplicationExtQueryDao centerApplicationExtQueryDao) {
        this.centerApplicationExtQueryDao = centerApplicationExtQueryDao;
    }

    @Autowired
    public void setCenterApplicationExtRepository(CenterApplicationExtRepository centerApplicationExtRepository) {
        this.centerApplicationExtRepository = centerApplicationExtRepository;
    }

    @Override
    protected void init() {

    }

    @Override
    public Class<CenterApplicationExtPo> getPoClass() {
        return CenterApplicationExtPo.class;
    }

    @Override
    protected IQueryDao<String, CenterApplicationExtPo> getInternalQueryDao() {
        return centerApplicationExtQueryDao;
    }

    @Override
    protected IDao<String, CenterApplicationExtPo> getInternalDao() {
        return centerApplicationExtDao;
    }

    @Override
    public String getInternalCacheName() {
        return "centerApplicationExt";
    }


    /**
     * 构建数据
     * @param appId
     * @param formId
     */
    public void getBuildData(String appId, String formId) {
    }

    /**
     * 根据应用id删除扩展
     *
     * @param appId
     * @param formId
     */
    public void removeByAppIdFormId(String appId, String formId) {
        List<CenterApplicationExtPo> list = this.centerApplicationExtRepository.findByAppIdFormId(appId, formId);
        // Returning early when nothing is found means no delete statement is issued for an
        // application without extension rows.
        if (BeanUtils.isEmpty(list)) {
            return;
        }
        // Ids of the found rows are collected and passed with appId and formId to the named delete
        // removeByAppId, so all rows go in one call rather than one delete per row.
        List<String> ids = new ArrayList<String>();
        for (CenterApplicationExtPo po : list) {
            ids.add(po.getId());
        }
        delete("removeByAppId", ids, b().a("appId", appId).a("formId", formId).p());
    }
}
