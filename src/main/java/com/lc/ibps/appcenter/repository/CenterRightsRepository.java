package com.lc.ibps.appcenter.repository;

import com.lc.ibps.appcenter.domain.CenterRights;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

/**
 * Rights rows of an application, and their JSON form.
 */
public interface CenterRightsRepository extends IRepository<String, CenterRightsPo, CenterRights> {

    /**
     * 根据应用ID查询权限
     *
     * @param appId 应用ID
     * @return 权限列表
     */
    List<CenterRightsPo> findByAppId(String appId);

    /**
     * 转变权限资源Json字符串
     *
     * @param list 权限列表
     * @return 权限json
     */
    String toRightsJson(List<CenterRightsPo> list);
}
