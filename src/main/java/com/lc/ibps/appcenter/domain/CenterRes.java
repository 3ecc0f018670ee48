/*
 * Keeps each application's tree of resource nodes and the form artifacts linked to them. On
 * create, a blank parent becomes "0", the node gets the next order number among its siblings, and
 * it gets a dotted path of ancestor ids built from the parent's path. The repository does the
 * reads, and the injected form, dataset, template and rights services carry out cascading deletes
 * and renames. getMenuData filters an application's resources against the current user's form
 * rights.
 */
package com.lc.ibps.appcenter.domain;

import com.lc.ibps.appcenter.persistence.dao.CenterResDao;
import com.lc.ibps.appcenter.persistence.dao.CenterResQueryDao;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.persistence.entity.CenterResPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.appcenter.repository.CenterFormRightsRepository;
import com.lc.ibps.appcenter.repository.CenterResRepository;
import com.lc.ibps.appcenter.util.PartyUtil;
import com.lc.ibps.base.bo.domain.BoDef;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.form.data.domain.DataTemplate;
import com.lc.ibps.form.data.domain.Dataset;
import com.lc.ibps.form.form.domain.FormDef;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * 应用中心 领域类
 *
 */
@Service
@Transactional
public class CenterRes extends AbstractDomain<String, CenterResPo> {

	/* serialVersionUID */
	private static final long serialVersionUID = -7480254801620281756L;

	@Autowired
	public void setCenterResDao(CenterResDao centerResDao) {
		this.centerResDao = centerResDao;
	}

	@Autowired
	public void setCenterResQueryDao(CenterResQueryDao centerResQueryDao) {
		this.centerResQueryDao = centerResQueryDao;
	}

	@Autowired
	public void setCenterResRepository(CenterResRepository centerResRepository) {
		this.centerResRepository = centerResRepository;
	}

	@Autowired
	public void setCenterApplicationExtRepository(CenterApplicationExtRepository centerApplicationExtRepository) {
		this.centerApplicationExtRepository = centerApplicationExtRepository;
	}

	@Autowired
	public void setCenterFormRightsRepository(CenterFormRightsRepository centerFormRightsRepository) {
		this.centerFormRightsRepository = centerFormRightsRepository;
	}

	@Autowired
	public void setDataTemplate(DataTemplate dataTemplate) {
		this.dataTemplate = dataTemplate;
	}
	
	@Autowired
	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}
	
	@Autowired
	public void setFormDef(FormDef formDef) {
		this.formDef = formDef;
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
	public void setCenterFormRights(CenterFormRights centerFormRights) {
		this.centerFormRights = centerFormRights;
	}
	
	@Autowired
	public void setCenterFormExt(CenterFormExt centerFormExt) {
		this.centerFormExt = centerFormExt;
	}

	/**
	 * Filled by the autowired setters above; the base class reaches the two DAOs only through
	 * getInternalDao and getInternalQueryDao.
	 */
	private CenterResDao centerResDao;
	private CenterResQueryDao centerResQueryDao;
	private CenterResRepository centerResRepository;
	private CenterApplicationExtRepository centerApplicationExtRepository;
	private CenterFormRightsRepository centerFormRightsRepository;
	private DataTemplate dataTemplate;
	private Dataset dataset;
	private FormDef formDef;
	private BoDef boDef;
	private CenterApplicationExt centerApplicationExt;
	private CenterFormRights centerFormRights;
	private CenterFormExt centerFormExt;

	@Override
	protected void init() {

	}

	@Override
	public Class<CenterResPo> getPoClass() {
		return CenterResPo.class;
	}

	@Override
	protected IQueryDao<String, CenterResPo> getInternalQueryDao() {
		return this.centerResQueryDao;
	}

	@Override
	protected IDao<String, CenterResPo> getInternalDao() {
		return this.centerResDao;
	}

	@Override
	public String getInternalCacheName() {
		// Cache region name used by the base domain class for this entity.
		return "centerRes";
	}

	@Override
	public void create(CenterResPo res) {
		// The parent id must be defaulted first, because both the order lookup and setPath read
		// it.
		setParentId(res);
		// 新增同级目录sn，在原有数据基础上+1
		res.setSn(centerResRepository.getMaxSn(res.getAppId(), res.getParentId()) + 1);
		// setPath may assign the id, so it runs before super.create persists the record.
		setPath(res);
		super.create(res);
	}

	@Override
	protected void updateInternal(CenterResPo res) {
		// The path is rebuilt from the current parent id on every update, so moving a node under a
		// new parent changes its own path here.
		setParentId(res);
		setPath(res);
		super.updateInternal(res);
	}

	/**
	 * 设置父节点id
	 *
	 * @param res
	 */
	private void setParentId(CenterResPo res) {
		// A null or blank parent id becomes "0", which marks the node as top level for sn and path
		// lookups.
		if (StringUtil.isBlank(res.getParentId())) {
			res.setParentId("0");
		}
	}

	/**
	 * 设置资源路径
	 *
	 * @param res
	 */
	private void setPath(CenterResPo res) {

		// 如果id没有赋值，则重新生成
		if (BeanUtils.isEmpty(res.getId())) {
			// An id is made here when it is missing, because the node's own id is the last segment
			// of its path.
			res.setId(UniqueIdUtil.getId());
		}

		String pid = res.getParentId();

		// The parent read runs between setForUpdate and removeForUpdate, so that repository mode
		// is on for this one get only.
		centerResRepository.setForUpdate();
		CenterResPo presources = centerResRepository.get(pid);
		centerResRepository.removeForUpdate();

		// 根节点
		if (BeanUtils.isEmpty(presources)) {
			// When the parent lookup finds nothing, the node is a root and its path is just its
			// own id.
			res.setPath(res.getId());
		} else {
			// Parent path "a.b" and id "c" give the path "a.b.c".
			res.setPath(StringUtil.build(presources.getPath(), ".", res.getId()));
		}
	}

	/**
	 * 同步所有子菜单的菜单显示位置
	 *
	 * @param res
	 */
	private void syncSubMenu(CenterResPo res) {
		String id = res.getId();
		String syncSign = "C";
		// The node is read again from the repository so its stored path and display flag are used,
		// not the caller's copy.
		CenterResPo po = centerResRepository.get(id);
		boolean displayInMenu = "Y".equals(po.getDisplayInMenu());
		centerResRepository.setForUpdate();
		List<CenterResPo> poList = centerResRepository.findByPath(po.getPath());
		centerResRepository.removeForUpdate();
		// The node's own record is taken out of the list, so only the other records returned by
		// findByPath are changed.
		poList.remove(po);
		if (!displayInMenu && "C".equals(syncSign)) {
			updatePath(po.getParentId(), poList);
		} else {
			for (CenterResPo spo : poList) {
				spo.setDisplayInMenu(syncSign);
				save(spo);
			}
		}

	}

	/**
	 * 递归调整所有下级节点的父节点和排序
	 *
	 * @param spid
	 * @param poList
	 */
	private void updatePath(String spid, List<CenterResPo> poList) {
		// An empty or null child list ends the recursion.
		if (BeanUtils.isEmpty(poList)) {
			return;
		}
		List<CenterResPo> spoList = null;
		for (CenterResPo spo : poList) {
			spo.setParentId(spid);
			// Each moved node is placed after the current last sibling under its new parent.
			// Several moved nodes in one loop therefore get rising numbers, since each update is
			// made before the next lookup.
			spo.setSn(centerResRepository.getMaxSn(spo.getAppId(), spo.getParentId()) + 1);
			// This calls this class's update, so form and data template names linked to the node
			// are refreshed as well.
			update(spo);
			centerResRepository.setForUpdate();
			spoList = centerResRepository.findByParentId(spo.getId());
			centerResRepository.removeForUpdate();
			// Depth first: the node's own children are re-parented under it before the next
			// sibling is handled.
			updatePath(spo.getId(), spoList);
		}

	}

	/**
	 * 删除应用资源
	 *
	 * @param appId
	 * @return
	 */
	public List<CenterResPo> removeByAppId(String appId) {
		// All resources of the application are removed in one call to removeByIdList.
		List<CenterResPo> list = centerResRepository.findByAppId(appId, "false");
		if (BeanUtils.isNotEmpty(list)) {
			List<String> ids = new ArrayList<String>();
			for (CenterResPo right : list) {
				ids.add(right.getId());
			}
			removeByIdList(ids);
			// The caller gets back the records that were removed. When there were none, an
			// immutable empty list is returned.
			return list;
		}
		return Collections.emptyList();
	}
	
	/**
	 * 删除方案菜单
	 *
	 * @param id
	 *
	 * @param cascade
	 */
	public void removeCascade(String id, Boolean cascade) {
		CenterResPo po = centerResRepository.get(id);
		// Linked artifacts are deleted only for application form resources and only when cascade
		// is true; the resource row itself is deleted in every case.
		if(CenterResPo.RES_TYPE_APPFORM.equals(po.getResType()) && cascade){
			// The resource's default URL is used as the form id to find the extension records that
			// tie the app to its form.
			List<CenterApplicationExtPo> extList = centerApplicationExtRepository.findByAppIdFormId(po.getAppId(), po.getDefaultUrl());
			// For each extension record, the data template, dataset, form definition, business
			// object, extension record, form rights and form extension are removed in turn.
			for (CenterApplicationExtPo centerApplicationExtPo : extList) {
				dataTemplate.delete(centerApplicationExtPo.getDatatemId());
				dataset.delete(centerApplicationExtPo.getDatasetId());
				formDef.delete(centerApplicationExtPo.getFormId());
				boDef.deleteByIds("all", false, new String[]{centerApplicationExtPo.getBoId()});
				centerApplicationExt.delete(centerApplicationExtPo.getId());
				centerFormRights.removeRights(centerApplicationExtPo.getAppId(),centerApplicationExtPo.getFormId());
				centerFormExt.removeByAppIdFormId(centerApplicationExtPo.getAppId(),centerApplicationExtPo.getFormId());
			}
		}
		super.deleteInternal(id);
	}
	
	/**
	 * 修改方案菜单
	 */
	@Override
	public void update(CenterResPo res) {
		super.update(res);
		// After the resource is saved, each linked form and data template is renamed to match the
		// resource name.
		List<CenterApplicationExtPo> extList = centerApplicationExtRepository.findByAppIdFormId(res.getAppId(), res.getDefaultUrl());
		for (CenterApplicationExtPo centerApplicationExtPo : extList) {
			formDef.updateName(centerApplicationExtPo.getFormId(), res.getName());
			dataTemplate.updateName(centerApplicationExtPo.getDatatemId(), res.getName());
		}
	}
	
	/**
	 * 修改方案菜单名称
	 */
	public CenterResPo updateName(String appId, String formId, String name) {
		// The returned object is the one read before the named "updateName" statement runs; its
		// name field is not set here.
		CenterResPo po = centerResRepository.getByAppIdFormId(appId, formId);
		this.update("updateName", po.getId(), b().a("id", po.getId()).a("name", name).p());
		return po;
	}

	/**
	 * 获取应用资源
	 *
	 * @param appId
	 * @param needHiddenMenu
	 * @return
	 */
	public List<CenterResPo> getMenuData(String appId, String needHiddenMenu) {
		// The rights are read before the early return, because an empty rights list means no form
		// is restricted.
		List<CenterFormRightsPo> rights = this.centerFormRightsRepository.findByAppIdFormId(appId, null);
		List<CenterResPo> res = this.centerResRepository.findByAppId(appId, needHiddenMenu);

		// Super users, and applications with no form rights, get every resource without filtering.
		if (BeanUtils.isEmpty(rights) || ContextUtil.isSuper()) {
			return res;
		}

		String userId = ContextUtil.getCurrentUserId();
		String orgId = ContextUtil.getCurrentOrgId();
		String positionId = ContextUtil.getCurrentPositionId();
		// The roles are cast to the party role type so their ids can be compared against role
		// entries in the rights.
		List<DefaultPartyRolePo> roles = (List) ContextUtil.getCurrentRole();
		Set<String> roleIds = new HashSet<String>();
		if (BeanUtils.isNotEmpty(roles)) {
			for (DefaultPartyRolePo defaultPartyRolePo : roles) {
				roleIds.add(defaultPartyRolePo.getId());
			}
		}

		// 当前组织
		PartyEntityPo entityPo = PartyUtil.get(orgId);
		// 本身包含的权限
		Set<String> formIds = new HashSet<String>();
		// 需要查询的权限
		Set<String> formIds2 = new HashSet<String>();
		// A form is granted once any of its rights entries matches the current user. Later entries
		// for a granted form are skipped, and the removeAll below undoes earlier misses.
		for (CenterFormRightsPo po : rights) {
			if (formIds.contains(po.getFormId())) continue;
			
			if ("all".equals(po.getType()) //全部
					|| ("employee".equals(po.getType()) && userId.equals(po.getEntityId())) //USER
					|| ("org".equals(po.getType()) && po.getEntityId().equals(orgId)) //组织
					|| ("position".equals(po.getType()) && po.getEntityId().equals(positionId)) //职务 
					|| ("role".equals(po.getType()) && roleIds.contains(po.getEntityId())) //角色
					|| ("orgSub".equals(po.getType()) && entityPo.getPath().contains(po.getEntityId())) //组织及下级组织
					) {
				formIds.add(po.getFormId());
			} else {
				formIds2.add(po.getFormId());
			}
		}
		
		// 任一权限符合的表单不排除
		formIds2.removeAll(formIds);
		// When no form is left to exclude, the full list is returned. Otherwise the resources of
		// the forms in formIds2 are left out.
		if (BeanUtils.isEmpty(formIds2)) {
			return res;
		}
		return this.centerResRepository.findByRights(appId, new ArrayList<String>(formIds2), needHiddenMenu);
	}

}
