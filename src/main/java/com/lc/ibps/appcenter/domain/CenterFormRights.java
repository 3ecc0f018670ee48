/*
 * Stores form permission rows for an application and form pair through the generic domain base
 * class, supplying it the DAOs, entity class and cache name. Saving replaces the pair's rights
 * wholesale: existing rows are removed, then CenterRightsBuilder parses the data string into new
 * rows, which are created in one batch. Removal finds the pair's rows through the repository and
 * deletes them by id list. CenterApplication uses it with a null form id when deleting an
 * application.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.builder.CenterRightsBuilder;
import com.lc.ibps.appcenter.persistence.dao.CenterFormRightsDao;
import com.lc.ibps.appcenter.persistence.dao.CenterFormRightsQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.repository.CenterFormRightsRepository;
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
 * 描述：表单权限表 处理实现类
 * </pre>
 */
@Service
@Transactional
public class CenterFormRights extends AbstractDomain<String, CenterFormRightsPo> {

    private static final long serialVersionUID = 1706999225741559888L;
    private CenterFormRightsDao centerFormRightsDao;
    private CenterFormRightsQueryDao centerFormRightsQueryDao;
    private CenterFormRightsRepository centerFormRightsRepository;

    @Autowired
    public void setCenterFormRightsDao(CenterFormRightsDao centerFormRightsDao) {
        this.centerFormRightsDao = centerFormRightsDao;
    }

    @Autowired
    public void setCenterFormRightsQueryDao(CenterFormRightsQueryDao centerFormRightsQueryDao) {
        this.centerFormRightsQueryDao = centerFormRightsQueryDao;
    }

    @Autowired
    public void setCenterFormRightsRepository(CenterFormRightsRepository centerFormRightsRepository) {
        this.centerFormRightsRepository = centerFormRightsRepository;
    }

    @Override
    protected void init() {

    }

    @Override
    public Class<CenterFormRightsPo> getPoClass() {
        return CenterFormRightsPo.class;
    }

    @Override
    protected IQueryDao<String, CenterFormRightsPo> getInternalQueryDao() {
        return centerFormRightsQueryDao;
    }

    @Override
    protected IDao<String, CenterFormRightsPo> getInternalDao() {
        return centerFormRightsDao;
    }

    @Override
    public String getInternalCacheName() {
        return "centerFormRights";
    }


    public void save(String appId, String formId, String data) {
        // Old rights are removed before the data is parsed, so the new set fully replaces them
        // rather than adding to them; if parsing yields no rows, the pair is left with no rights
        // at all.
        removeRights(appId, formId);
        List<CenterFormRightsPo> list = CenterRightsBuilder.parseFormRights(data, appId, formId);
        if (BeanUtils.isNotEmpty(list)) {
            createBatch(list);
        }
    }

    public void removeRights(String appId, String formId) {
        // Ids of the found rows are collected and removed with one removeByIdList call; nothing is
        // removed when the lookup comes back empty.
        List<CenterFormRightsPo> rights = centerFormRightsRepository.findByAppIdFormId(appId, formId);
        if (BeanUtils.isNotEmpty(rights)) {
            List<String> ids = new ArrayList<String>();
            for (CenterFormRightsPo right : rights) {
                ids.add(right.getId());
            }
            removeByIdList(ids);
        }
    }


}
