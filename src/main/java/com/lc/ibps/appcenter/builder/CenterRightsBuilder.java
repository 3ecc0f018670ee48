/*
 * Converts rights records to and from a compact JSON form in which each item holds one type with
 * its entity ids and names, each joined into one comma-separated string. build and buildFormRights
 * group records by type and emit one item per type. parse and parseFormRights read such JSON into
 * RightsPo items and expand each item into one new record per id, stamping the given app id (and
 * form id), a fresh id and the current time. The two pairs differ only in the record class and in
 * formId.
 */
package com.lc.ibps.appcenter.builder;

import com.lc.ibps.appcenter.persistence.entity.CenterFormRightsPo;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringCollections;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对象<code>CenterRights</code> 解析或构建类。
 */
public class CenterRightsBuilder {

	/**
	 * <p>
	 * 构建权限到json。
	 * </p>
	 * @param rightsList 值结果集
	 * @return String 权限json
	 */
	public static String build(List<CenterRightsPo> rightsList) {

		// An empty list, as judged by BeanUtils.isEmpty, yields "" rather than a JSON array.
		if(BeanUtils.isEmpty(rightsList)){
			return "";
		}

		//按权限类型构建
		Map<String,List<CenterRightsPo>> map = new HashMap<String,List<CenterRightsPo>>();
		// Groups records by type. Within a type the input order is kept, but the map is a HashMap,
		// so the types come out in no fixed order.
		for(CenterRightsPo rightsDef : rightsList){

			String type=rightsDef.getType();
			List<CenterRightsPo> list = map.get(type);
			// A type seen for the first time has no list yet, so one is created here. Putting the
			// list back on every pass is what stores that new list. A null type groups under the
			// null key.
			if(BeanUtils.isEmpty(list)){
				list = new ArrayList<CenterRightsPo>();
			}
			list.add(rightsDef);
			map.put(type, list);
		}

		List<Map<String,Object>> jsonArray = new ArrayList<Map<String,Object>>();
		//权限json
		for(Map.Entry<String, List<CenterRightsPo>> entry : map.entrySet()){
			String type = entry.getKey();
			List<CenterRightsPo> list = entry.getValue();

			// Ids and names are collected in step, so position i of the id string matches position
			// i of the name string, which is how parse pairs them again. Example: records
			// (user,u1,Tom) and (user,u2,Ann) give {type:user, rightsId:"u1,u2",
			// rightsName:"Tom,Ann"}.
			List<String> rightsIdList = new ArrayList<String>();
			List<String> rightsNameList = new ArrayList<String>();
			for(CenterRightsPo rightsDef:list){
				rightsIdList.add(rightsDef.getEntityId());
				rightsNameList.add(rightsDef.getEntityName());
			}
			Map<String,Object> jsonObject = new HashMap<String,Object>();
			jsonObject.put("type", type);
			jsonObject.put("rightsId", StringCollections.toString(rightsIdList,","));
			jsonObject.put("rightsName", StringCollections.toString(rightsNameList,","));
			jsonArray.add(jsonObject);
		}

		return JacksonUtil.toJsonString(jsonArray);
	}
	/**
	 * <p>
	 * 负责解析权限信息,并且设置相关的引用对象。
	 * </p>
	 * @param rightsJson 权限json
	 * @param appId 应用ID
	 * @return List<CenterRightsPo> 值结果集
	 */
	public static List<CenterRightsPo> parse(String rightsJson, String appId) {

		// Each JSON item is read into RightsPo, so only its type, rightsId and rightsName fields
		// are used.
		List<RightsPo> rightsPoList = JacksonUtil.getDTOList(rightsJson, RightsPo.class);

		if(BeanUtils.isEmpty(rightsPoList)){
			// Collections.emptyList is immutable, so callers cannot add to this result.
			return Collections.emptyList();
		}

		List<CenterRightsPo> createList = new ArrayList<CenterRightsPo>();
		for(RightsPo rightsPo : rightsPoList){

					String rightsIds= rightsPo.getRightsId();
					// An item with no ids still yields one record. That record holds only the app
					// id, a new id and the type, with no entity and no create time.
					if(StringUtil.isEmpty(rightsIds)){
						CenterRightsPo centerRightsPo = new CenterRightsPo();
						centerRightsPo.setAppId(appId);
						// Ids are always freshly generated, so parsing the output of build creates
						// new records rather than restoring the ones it was built from.
						centerRightsPo.setId(UniqueIdUtil.getId());
						centerRightsPo.setType(rightsPo.getType());
						createList.add(centerRightsPo);
					}else{
					// Names are split on the same comma and read at the same index, so position i
					// of both strings belongs to one record. Example: rightsId "u1,u2" with
					// rightsName "Tom,Ann" gives two records, u1/Tom and u2/Ann. An id with no name at its
					// index gets no name.
					String[] rightsIdAry=StringUtil.split(rightsIds,",");
					String[] rightsNameAry=StringUtil.split(rightsPo.getRightsName(),",");
					for(int i=0;i<rightsIdAry.length;i++){
						CenterRightsPo centerRightsPo = new CenterRightsPo();
						centerRightsPo.setAppId(appId);
						centerRightsPo.setId(UniqueIdUtil.getId());
						centerRightsPo.setType(rightsPo.getType());
						centerRightsPo.setEntityId(rightsIdAry[i]);
						centerRightsPo.setEntityName(i < rightsNameAry.length ? rightsNameAry[i] : null);
						// Each record calls new Date itself, so times within one call may differ
						// slightly.
						centerRightsPo.setCreateTime(new Date());
						createList.add(centerRightsPo);
					}
					}
		}
		return createList;
	}


	/**
	 * <p>
	 * 构建权限到json。
	 * </p>
	 * @param rightsList 值结果集
	 * @return String 权限json
	 */
	public static String buildFormRights(List<CenterFormRightsPo> rightsList) {

		// Same grouping and joining as build, applied to form rights records.
		if(BeanUtils.isEmpty(rightsList)){
			return "";
		}

		//按权限类型构建
		Map<String,List<CenterFormRightsPo>> map = new HashMap<String,List<CenterFormRightsPo>>();
		for(CenterFormRightsPo rightsDef : rightsList){

			String type=rightsDef.getType();
			List<CenterFormRightsPo> list = map.get(type);
			if(BeanUtils.isEmpty(list)){
				list = new ArrayList<CenterFormRightsPo>();
			}
			list.add(rightsDef);
			map.put(type, list);
		}

		List<Map<String,Object>> jsonArray = new ArrayList<Map<String,Object>>();
		//权限json
		for(Map.Entry<String, List<CenterFormRightsPo>> entry : map.entrySet()){
			String type = entry.getKey();
			List<CenterFormRightsPo> list = entry.getValue();

			List<String> rightsIdList = new ArrayList<String>();
			List<String> rightsNameList = new ArrayList<String>();
			for(CenterFormRightsPo rightsDef:list){
				rightsIdList.add(rightsDef.getEntityId());
				rightsNameList.add(rightsDef.getEntityName());
			}
			Map<String,Object> jsonObject = new HashMap<String,Object>();
			jsonObject.put("type", type);
			jsonObject.put("rightsId", StringCollections.toString(rightsIdList,","));
			jsonObject.put("rightsName", StringCollections.toString(rightsNameList,","));
			jsonArray.add(jsonObject);
		}

		return JacksonUtil.toJsonString(jsonArray);
	}
	/**
	 * <p>
	 * 负责解析权限信息,并且设置相关的引用对象。
	 * </p>
	 * @param rightsJson 权限json
	 * @param appId 应用ID
	 * @param formId 表单ID
	 * @return List<CenterFormRightsPo> 值结果集
	 */
	public static List<CenterFormRightsPo> parseFormRights(String rightsJson, String appId, String formId) {

		List<RightsPo> rightsPoList = JacksonUtil.getDTOList(rightsJson, RightsPo.class);

		if(BeanUtils.isEmpty(rightsPoList)){
			return Collections.emptyList();
		}

		List<CenterFormRightsPo> createList = new ArrayList<CenterFormRightsPo>();
		for(RightsPo rightsPo : rightsPoList){

					String rightsIds= rightsPo.getRightsId();
					if(StringUtil.isEmpty(rightsIds)){
						CenterFormRightsPo centerFormRightsPo = new CenterFormRightsPo();
						centerFormRightsPo.setAppId(appId);
						// formId is set on every record, the no-id record included, which ties all
						// results to the given form.
						centerFormRightsPo.setFormId(formId);
						centerFormRightsPo.setId(UniqueIdUtil.getId());
						centerFormRightsPo.setType(rightsPo.getType());
						createList.add(centerFormRightsPo);
					}else{
					String[] rightsIdAry=StringUtil.split(rightsIds,",");
					String[] rightsNameAry=StringUtil.split(rightsPo.getRightsName(),",");
					for(int i=0;i<rightsIdAry.length;i++){
						CenterFormRightsPo centerFormRightsPo = new CenterFormRightsPo();
						centerFormRightsPo.setAppId(appId);
						centerFormRightsPo.setFormId(formId);
						centerFormRightsPo.setId(UniqueIdUtil.getId());
						centerFormRightsPo.setType(rightsPo.getType());
						centerFormRightsPo.setEntityId(rightsIdAry[i]);
						centerFormRightsPo.setEntityName(i < rightsNameAry.length ? rightsNameAry[i] : null);
						centerFormRightsPo.setCreateTime(new Date());
						createList.add(centerFormRightsPo);
					}
					}
		}
		return createList;
	}

}
