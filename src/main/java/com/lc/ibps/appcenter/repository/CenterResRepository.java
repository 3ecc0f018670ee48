package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.domain.CenterRes;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

/**
 * Resources of an application form a tree. getMaxSn gives the highest sequence number under a
 * parent, and findByRights leaves out the resources of the given forms.
 */
public interface CenterResRepository extends IRepository<String, CenterResPo, CenterRes> {

    /**
     * Takes needHiddenMenu in addition to the appId.
     */
    List<CenterResPo> findByAppId(String appId, String needHiddenMenu);

    /**
     * 根据路径查询
     *
     * @param path 资源路径
     * @return 资源
     */
    List<CenterResPo> findByPath(String path);

    /**
     * 得到排序
     *
     * @param appId    应用ID
     * @param parentId 父ID
     * @return 最大sn号
     */
    int getMaxSn(String appId, String parentId);

    /**
     * 根据父ID查询数据
     *
     * @param parentId 父ID
     * @return 资源
     */
    List<CenterResPo> findByParentId(String parentId);

    /**
     * 得到一个数据
     *
     * @param appId  应用ID
     * @param formId 表单ID
     * @return 资源
     */
    CenterResPo getByAppIdFormId(String appId, String formId);

    /**
     * 查询和用户权限相关的资源
     *
     * @param appId          应用ID
     * @param formIds        表单ID列表
     * @param needHiddenMenu 是否需要隐藏菜单
     * @return 资源
     */
    List<CenterResPo> findByRights(String appId, List<String> formIds, String needHiddenMenu);
}
