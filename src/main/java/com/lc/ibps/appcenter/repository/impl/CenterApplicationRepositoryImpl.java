/*
 * Repository for applications that also decides which applications the current user may see.
 * getWithRights loads one application and attaches its rights rows, converted by
 * CenterRightsRepository, as a string. queryByRights matches every rights row against the current
 * user's id, org, position, roles and org path from ContextUtil and PartyUtil. It then turns the
 * applications that matched no row into a NOT IN filter on ID_ before running the query.
 */
package com.lc.ibps.appcenter.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.appcenter.domain.CenterApplication;
import com.lc.ibps.appcenter.persistence.dao.CenterApplicationQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.appcenter.repository.CenterApplicationRepository;
import com.lc.ibps.appcenter.repository.CenterRightsRepository;
import com.lc.ibps.appcenter.util.PartyUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CenterApplicationRepositoryImpl extends AbstractRepository<String, CenterApplicationPo, CenterApplication> implements CenterApplicationRepository {
    private CenterApplicationQueryDao applicationQueryDao;
    private CenterRightsRepository centerRightsRepository;

    @Autowired
    public void setApplicationQueryDao(CenterApplicationQueryDao applicationQueryDao) {
        this.applicationQueryDao = applicationQueryDao;
    }

    @Autowired
    public void setCenterRightsRepository(CenterRightsRepository centerRightsRepository) {
        this.centerRightsRepository = centerRightsRepository;
    }

    @Override
    public String getInternalElasticsearchIndex() {
        return "ibps_center_app";
    }

    @Override
    protected IQueryDao<String, CenterApplicationPo> getQueryDao() {
        return applicationQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        return "centerApplication";
    }

    @Override
    public Class<CenterApplicationPo> getPoClass() {
        return CenterApplicationPo.class;
    }

    /**
     * An unknown id returns null before any rights are read. Otherwise the rights rows with this
     * application id go through toRightsJson, and the result is stored via setRightsString.
     */
    @Override
    public CenterApplicationPo getWithRights(String id) {
        // An id with no application gives null.
        CenterApplicationPo po = this.get(id);
        if (po == null) {
            return null;
        }

        List<CenterRightsPo> rightsList = centerRightsRepository.findByAppId(id);
        po.setRightsString(centerRightsRepository.toRightsJson(rightsList));

        return po;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List<CenterApplicationPo> queryByRights(QueryFilter queryFilter) {
        if (ContextUtil.isSuper()) {

        }

        // 查询所有权限信息
        List<CenterRightsPo> rightsList = this.centerRightsRepository.findAll();

        String userId = ContextUtil.getCurrentUserId();
        String orgId = ContextUtil.getCurrentOrgId();
        String positionId = ContextUtil.getCurrentPositionId();
        // ContextUtil returns the roles untyped, hence the suppressed warnings; they are cast to
        // DefaultPartyRolePo, and only their ids are kept for the role check.
        List<DefaultPartyRolePo> roles = (List) ContextUtil.getCurrentRole();
        Set<String> roleIds = new HashSet<>();
        if (BeanUtils.isNotEmpty(roles)) {
            for (DefaultPartyRolePo defaultPartyRolePo : roles) {
                roleIds.add(defaultPartyRolePo.getId());
            }
        }

        String path = "";
        // Any exception while looking up the current org is swallowed and path keeps its initial
        // value, so the rights check still runs.
        try {
            PartyEntityPo entityPo = PartyUtil.get(orgId);
            path = entityPo.getPath();
        } catch (Exception e) {
            // 忽略异常
        }

        // 权限比较
        Set<String> ids = new HashSet<>(); // 符合权限的应用ID
        Set<String> ids2 = new HashSet<>(); // 不符合权限的应用ID
        // Example: app A has rows (org o9, role r1) and the user is in org o1 with role r1. The
        // first row puts A into ids2 and the second into ids; removeAll then drops A from ids2, so
        // A stays visible. App B with only an org o9 row is excluded. An app with no rows is in
        // neither set and is never excluded.
        for (CenterRightsPo po : rightsList) {
            // Once an application has a matching row, its later rows are skipped.
            if (ids.contains(po.getAppId())) {
                continue;
            }
            // Type all matches every user. The other types compare entityId with the user id, org
            // id, position id, role ids, or, for orgSub, any substring of the current org's path.
            if (!"all".equals(po.getType())) {
                if ("employee".equals(po.getType()) && userId.equals(po.getEntityId())) {
                    ids.add(po.getAppId());
                    continue;
                }
                if ("org".equals(po.getType()) && po.getEntityId().equals(orgId)) {
                    ids.add(po.getAppId());
                    continue;
                }
                if ("position".equals(po.getType()) && po.getEntityId().equals(positionId)) {
                    ids.add(po.getAppId());
                    continue;
                }
                if ("role".equals(po.getType()) && roleIds.contains(po.getEntityId())) {
                    ids.add(po.getAppId());
                    continue;
                }
                if ("orgSub".equals(po.getType()) && path.contains(po.getEntityId())) {
                    ids.add(po.getAppId());
                    continue;
                }
            } else {
                ids.add(po.getAppId());
                continue;
            }

            // Reached only when the type is not all and none of the five checks matched, unknown
            // types included.
            ids2.add(po.getAppId());
        }
        // 任一权限符合的应用不排除
        ids2.removeAll(ids);

        // 这里生成查询条件
        if (BeanUtils.isNotEmpty(ids2)) {
            // The ids are comma-joined and given as both value and real value of a NOT IN
            // condition on ID_. An empty ids2 adds no condition, so the query runs on the filter
            // unchanged.
            String ids2Str = String.join(",", ids2);
            queryFilter.addFilterWithRealValue("ID_", "ID_", ids2Str, ids2Str, QueryOP.NOTIN);
        }

        return this.query(queryFilter);
    }
}
