/*
 * Manages application records through the generic domain base class, which gets the application
 * DAOs, entity class and cache name from the overridden hooks. Saving fills in a generated key
 * when none is set. Copying reloads an application and saves it under a fresh id and key. Status
 * changes go through one named update over a batch of ids. Deleting an application first removes
 * its rights and resources, then every form, dataset, data template and business object named in
 * its extension rows, then the extension, form rights and form extension rows, and only then the
 * application row. The class-level @Transactional makes each public call run in a Spring
 * transaction.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.dao.CenterApplicationDao;
import com.lc.ibps.appcenter.persistence.dao.CenterApplicationQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.appcenter.repository.CenterApplicationRepository;
import com.lc.ibps.base.bo.domain.BoDef;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.form.data.domain.DataTemplate;
import com.lc.ibps.form.data.domain.Dataset;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;
import com.lc.ibps.form.data.repository.DataTemplateRepository;
import com.lc.ibps.form.form.domain.FormDef;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;
import com.lc.ibps.form.form.repository.FormDefRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre> 
 * 描述：应用表 处理实现类
 * </pre>
 */
@Service
@Transactional
public class CenterApplication extends AbstractDomain<String, CenterApplicationPo> {

    private static final long serialVersionUID = 4733238282217768526L;
    private CenterApplicationDao applicationDao;
    private CenterApplicationQueryDao applicationQueryDao;
    private CenterApplicationRepository applicationRepository;
    private CenterRights centerRights;
    private CenterRes centerRes;
    private FormDef formDef;
    private FormDefRepository formDefRepository;
    private Dataset dataset;
    private BoDef boDef;
    private CenterApplicationExt centerApplicationExt;
    private CenterFormExt centerFormExt;
    private CenterFormRights centerFormRights;
    private CenterApplicationExtRepository centerApplicationExtRepository;
    private DataTemplate dataTemplate;
    private DataTemplateRepository dataTemplateRepository;


    @Override
    protected void init() {

    }

    @Override
    public Class<CenterApplicationPo> getPoClass() {
        return CenterApplicationPo.class;
    }

    @Override
    protected IQueryDao<String, CenterApplicationPo> getInternalQueryDao() {
        return applicationQueryDao;
    }

    @Override
    protected IDao<String, CenterApplicationPo> getInternalDao() {
        return applicationDao;
    }

    @Override
    public String getInternalCacheName() {
        return "centerApplication";
    }

    @Override
    protected void preSave(CenterApplicationPo p) {
        // A blank key is replaced with a generated unique id before the base class runs its own
        // pre-save steps, so an application saved without a key still gets one; an existing key is
        // kept as is.
        if (StringUtil.isBlank(p.getKey())) {
            p.setKey(UniqueIdUtil.getId());
        }
        super.preSave(p);
    }

    /**
     * 拷贝应用
     *
     * @param id
     * @param name
     * @return
     */
    public CenterApplicationPo copy(String id, String name) {
        // The loaded record is reused as the copy: both id and key are overwritten with newly
        // generated ids, so the saved row does not collide with the source, and preSave leaves the
        // new key alone. The id must name an existing application, since the result is used at
        // once. Only the application row is copied; rights, resources and extension rows are not
        // touched here.
        CenterApplicationPo po = applicationRepository.get(id);
        po.setId(UniqueIdUtil.getId());
        po.setKey(UniqueIdUtil.getId());
        po.setName(name);
        save(po);
        return po;
    }

    /**
     * 修改应用状态
     *
     * @param ids
     * @param status
     */
    public void updateStatus(String[] ids, String status) {
        // Status and the id array are passed as the named parameters status and ids to the update
        // statement updateStatus, so every listed application changes in one call.
        update("updateStatus", ids, b().a("status", status).a("ids", ids).p());
    }


    @Override
    protected void deleteInternal(String id) {
        this.centerRights.removeByAppId(id);
        this.centerRes.removeByAppId(id);
        // Extension rows are read before removeByAppIdFormId deletes them below, because each row
        // carries the ids of the data template, dataset, form and business object that must be
        // deleted with the application.
        List<CenterApplicationExtPo> extPos = this.centerApplicationExtRepository.findByAppIdFormId(id, null);
        for (CenterApplicationExtPo centerApplicationExtPo : extPos) {
            // Data template and form are deleted only when a record is found for the stored id, so
            // a row pointing at an already removed template or form is passed over; dataset and
            // business object are deleted without such a check.
            DataTemplatePo dataTemplatePo = this.dataTemplateRepository.get(centerApplicationExtPo.getDatatemId());
            if (BeanUtils.isNotEmpty(dataTemplatePo)) {
                this.dataTemplate.delete(centerApplicationExtPo.getDatatemId());
            }
            this.dataset.delete(centerApplicationExtPo.getDatasetId());
            FormDefPo formDefPo = this.formDefRepository.get(centerApplicationExtPo.getFormId());
            if (BeanUtils.isNotEmpty(formDefPo)) {
                this.formDef.delete(centerApplicationExtPo.getFormId());
            }
            this.boDef.deleteByIds("all", false, new String[]{centerApplicationExtPo.getBoId()});
        }
        //删域模型
        this.centerApplicationExt.removeByAppIdFormId(id, null);
        //删除列表的操作权限
        this.centerFormRights.removeRights(id, null);
        //删关联表单扩展表
        this.centerFormExt.removeByAppIdFormId(id, null);
        // The application row itself is removed last, after every dependent record, so if any
        // earlier step throws, this removal is never reached.
        super.deleteInternal(id);
    }

    @Autowired
    public void setApplicationDao(CenterApplicationDao applicationDao) {
        this.applicationDao = applicationDao;
    }

    @Autowired
    public void setApplicationQueryDao(CenterApplicationQueryDao applicationQueryDao) {
        this.applicationQueryDao = applicationQueryDao;
    }

    @Autowired
    public void setApplicationRepository(CenterApplicationRepository applicationRepository) {
        this.applicationRepository = applicationRepository;
    }

    @Autowired
    public void setCenterRights(CenterRights centerRights) {
        this.centerRights = centerRights;
    }

    @Autowired
    public void setCenterRes(CenterRes centerRes) {
        this.centerRes = centerRes;
    }

    @Autowired
    public void setFormDef(FormDef formDef) {
        this.formDef = formDef;
    }

    @Autowired
    public void setFormDefRepository(FormDefRepository formDefRepository) {
        this.formDefRepository = formDefRepository;
    }

    @Autowired
    public void setDataset(Dataset dataset) {
        this.dataset = dataset;
    }

    @Autowired
    public void setBoDef(BoDef boDef) {
        this.boDef = boDef;
    }

    @Autowired
    public void setCenterApplicationExt(CenterApplicationExt centerApplicationExt) {
        this.centerApplicationExt = centerApplicationExt;
    }

    @Autowired
    public void setCenterFormExt(CenterFormExt centerFormExt) {
        this.centerFormExt = centerFormExt;
    }

    @Autowired
    public void setCenterFormRights(CenterFormRights centerFormRights) {
        this.centerFormRights = centerFormRights;
    }

    @Autowired
    public void setCenterApplicationExtRepository(CenterApplicationExtRepository centerApplicationExtRepository) {
        this.centerApplicationExtRepository = centerApplicationExtRepository;
    }

    @Autowired
    public void setDataTemplate(DataTemplate dataTemplate) {
        this.dataTemplate = dataTemplate;
    }

    @Autowired
    public void setDataTemplateRepository(DataTemplateRepository dataTemplateRepository) {
        this.dataTemplateRepository = dataTemplateRepository;
    }
}
