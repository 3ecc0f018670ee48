/*
 * Builds business object definitions. getDefault returns a new object-type definition with a fresh
 * id and the caller's name and key. It holds nine standard attributes numbered 1 to 9: primary
 * key, tenant, IP, creator, create time, updater, update time, deleted flag and version, with
 * column names following the business table case setting from DbUtil. setDataType separately maps
 * a form field's dbFieldType to an attribute's data type, length and precision using AttrDataType.
 */
package com.lc.ibps.appcenter.builder;

import com.lc.ibps.api.bo.constants.BoRelation;
import com.lc.ibps.api.bo.constants.BoType;
import com.lc.ibps.appcenter.constants.AttrDataType;
import com.lc.ibps.base.bo.constants.DataFormat;
import com.lc.ibps.base.bo.persistence.entity.BoAttributePo;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DefaultBoDefBuilder {

	public static BoDefPo getDefault(String name,String key) {
		// Read once and used for every column name. Only the exact value "upper" gives upper case;
		// any other value, null included, gives lower case. Example: "CREATE_BY_" becomes either
		// "CREATE_BY_" or "create_by_".
		String upperlower=DbUtil.getBusinessTableUpperOrLower();

		BoDefPo boDefPo = new BoDefPo();
		// The same id becomes the definition id and every attribute's defId, which links the
		// attributes to this definition.
		String boId = UniqueIdUtil.getId();
		boDefPo.setId(boId);
		boDefPo.setCode(key);
		boDefPo.setName(name);
		boDefPo.setBoType(BoType.OBJECT.getValue());
		boDefPo.setState("new");
		boDefPo.setStatus("");
		boDefPo.setDataFormat(DataFormat.JSON.value());
		// The key "id" is the code of the primary key attribute, not its column name ID_.
		boDefPo.setPk("id");
		boDefPo.setIsMain("Y");
		boDefPo.setIsCreateTable("N");
		boDefPo.setRelation(BoRelation.ONE2MANY.getValue());
		// idKey, pIdKey and key all point at that same "id" attribute code.
		boDefPo.setOptions("{\"struType\":\"list\",\"idKey\":\"id\",\"pIdKey\":\"id\",\"key\":\"id\"}");


		List<BoAttributePo> attrList = new ArrayList<BoAttributePo>();

		//主键
		BoAttributePo boAttributePo1 = new BoAttributePo();
		boAttributePo1.setName("主键");
		boAttributePo1.setDefId(boId);
		boAttributePo1.setCode("id");
		// 字段名按业务表大小写配置
		if ("upper".equals(upperlower)) {
			boAttributePo1.setFieldName("ID_".toUpperCase());
		} else {
			boAttributePo1.setFieldName("ID_".toLowerCase());
		}
		boAttributePo1.setType("base");
		// desc copies the name, so setName must come first. The same order holds for every
		// attribute below.
		boAttributePo1.setDesc(boAttributePo1.getName());
		boAttributePo1.setDataType("varchar");
		// The text attributes here are varchar with length 64. All nine attributes are nullable
		// and not indexed.
		boAttributePo1.setAttrLength(64);
		boAttributePo1.setDefValue(null);
		// sn numbers the attributes 1 to 9 in the order they are added to attrList.
		boAttributePo1.setSn(1);
		boAttributePo1.setIsIndex("N");
		boAttributePo1.setIsNull("Y");
		attrList.add(boAttributePo1);

		boDefPo.setPk("id");

		//租户ID
		BoAttributePo boAttributePo10 = new BoAttributePo();
		boAttributePo10.setName("租户ID");
		boAttributePo10.setDefId(boId);
		boAttributePo10.setCode("tenantId");
		if ("upper".equals(upperlower)) {
			boAttributePo10.setFieldName("TENANT_ID_".toUpperCase());
		} else {
			boAttributePo10.setFieldName("TENANT_ID_".toLowerCase());
		}
		boAttributePo10.setType("base");
		boAttributePo10.setDesc(boAttributePo10.getName());
		boAttributePo10.setDataType("varchar");
		boAttributePo10.setAttrLength(64);
		boAttributePo10.setDefValue(null);
		boAttributePo10.setSn(2);
		boAttributePo10.setIsIndex("N");
		boAttributePo10.setIsNull("Y");
		attrList.add(boAttributePo10);

		//IP
		BoAttributePo boAttributePo11 = new BoAttributePo();
		boAttributePo11.setName("IP地址");
		boAttributePo11.setDefId(boId);
		boAttributePo11.setCode("ip");
		if ("upper".equals(upperlower)) {
			boAttributePo11.setFieldName("IP_".toUpperCase());
		} else {
			boAttributePo11.setFieldName("IP_".toLowerCase());
		}
		boAttributePo11.setType("base");
		boAttributePo11.setDesc(boAttributePo11.getName());
		boAttributePo11.setDataType("varchar");
		boAttributePo11.setAttrLength(64);
		boAttributePo11.setDefValue(null);
		boAttributePo11.setSn(3);
		boAttributePo11.setIsIndex("N");
		boAttributePo11.setIsNull("Y");
		attrList.add(boAttributePo11);

		//创建人
		BoAttributePo boAttributePo2 = new BoAttributePo();
		boAttributePo2.setName("创建人");
		boAttributePo2.setDefId(boId);
		boAttributePo2.setCode("createBy");
		if ("upper".equals(upperlower)) {
			boAttributePo2.setFieldName("CREATE_BY_".toUpperCase());
		} else {
			boAttributePo2.setFieldName("CREATE_BY_".toLowerCase());
		}
		boAttributePo2.setType("base");
		boAttributePo2.setDesc(boAttributePo2.getName());
		boAttributePo2.setDataType("varchar");
		boAttributePo2.setAttrLength(64);
		boAttributePo2.setDefValue(null);
		boAttributePo2.setSn(4);
		boAttributePo2.setIsIndex("N");
		boAttributePo2.setIsNull("Y");
		attrList.add(boAttributePo2);

		//创建时间
		BoAttributePo boAttributePo3 = new BoAttributePo();
		boAttributePo3.setName("创建时间");
		boAttributePo3.setDefId(boId);
		boAttributePo3.setCode("createTime");
		if ("upper".equals(upperlower)) {
			boAttributePo3.setFieldName("CREATE_TIME_".toUpperCase());
		} else {
			boAttributePo3.setFieldName("CREATE_TIME_".toLowerCase());
		}
		boAttributePo3.setType("base");
		boAttributePo3.setDesc(boAttributePo3.getName());
		boAttributePo3.setDataType("date");
		// Date attributes carry no length and a format pattern instead. The update time attribute
		// below does the same.
		boAttributePo3.setAttrLength(null);
		boAttributePo3.setFormat("yyyy-MM-dd HH:mm:ss");
		boAttributePo3.setDefValue(null);
		boAttributePo3.setSn(5);
		boAttributePo3.setIsIndex("N");
		boAttributePo3.setIsNull("Y");
		attrList.add(boAttributePo3);

		//更新人
		BoAttributePo boAttributePo4 = new BoAttributePo();
		boAttributePo4.setName("更新人");
		boAttributePo4.setDefId(boId);
		boAttributePo4.setCode("updateBy");
		if ("upper".equals(upperlower)) {
			boAttributePo4.setFieldName("UPDATE_BY_".toUpperCase());
		} else {
			boAttributePo4.setFieldName("UPDATE_BY_".toLowerCase());
		}
		boAttributePo4.setType("base");
		boAttributePo4.setDesc(boAttributePo4.getName());
		boAttributePo4.setDataType("varchar");
		boAttributePo4.setAttrLength(64);
		boAttributePo4.setDefValue(null);
		boAttributePo4.setSn(6);
		boAttributePo4.setIsIndex("N");
		boAttributePo4.setIsNull("Y");
		attrList.add(boAttributePo4);

		//更新时间
		BoAttributePo boAttributePo5 = new BoAttributePo();
		boAttributePo5.setName("更新时间");
		boAttributePo5.setDefId(boId);
		boAttributePo5.setCode("updateTime");
		if ("upper".equals(upperlower)) {
			boAttributePo5.setFieldName("UPDATE_TIME_".toUpperCase());
		} else {
			boAttributePo5.setFieldName("UPDATE_TIME_".toLowerCase());
		}
		boAttributePo5.setType("base");
		boAttributePo5.setDesc(boAttributePo5.getName());
		boAttributePo5.setDataType("date");
		boAttributePo5.setAttrLength(null);
		boAttributePo5.setFormat("yyyy-MM-dd HH:mm:ss");
		boAttributePo5.setDefValue(null);
		boAttributePo5.setSn(7);
		boAttributePo5.setIsIndex("N");
		boAttributePo5.setIsNull("Y");
		attrList.add(boAttributePo5);

		//数据删除状态
		BoAttributePo boAttributePo6 = new BoAttributePo();
		boAttributePo6.setName("数据删除状态");
		boAttributePo6.setDefId(boId);
		boAttributePo6.setCode("deleted");
		if ("upper".equals(upperlower)) {
			boAttributePo6.setFieldName("DELETED_".toUpperCase());
		} else {
			boAttributePo6.setFieldName("DELETED_".toLowerCase());
		}
		boAttributePo6.setType("base");
		boAttributePo6.setDesc(boAttributePo6.getName());
		boAttributePo6.setDataType("varchar");
		boAttributePo6.setAttrLength(64);
		boAttributePo6.setDefValue(null);
		boAttributePo6.setSn(8);
		boAttributePo6.setIsIndex("N");
		boAttributePo6.setIsNull("Y");
		attrList.add(boAttributePo6);

		//版本
		BoAttributePo boAttributePo7 = new BoAttributePo();
		boAttributePo7.setName("版本");
		boAttributePo7.setDefId(boId);
		boAttributePo7.setCode("version");
		if ("upper".equals(upperlower)) {
			// This is the only lower-case literal among the column names. In upper mode it becomes
			// VERSION_; otherwise it stays version_.
			boAttributePo7.setFieldName("version_".toUpperCase());
		} else {
			boAttributePo7.setFieldName("version_".toLowerCase());
		}
		boAttributePo7.setType("base");
		boAttributePo7.setDesc(boAttributePo7.getName());
		// Version is numeric with length 20 and precision 0, that is, a whole number.
		boAttributePo7.setDataType("number");
		boAttributePo7.setAttrLength(20);
		boAttributePo7.setPrecision(0);
		boAttributePo7.setDefValue(null);
		boAttributePo7.setSn(9);
		boAttributePo7.setIsIndex("N");
		boAttributePo7.setIsNull("Y");
		attrList.add(boAttributePo7);


		// The list is attached only after all nine attributes are built. Nothing in this method
		// persists the definition.
		boDefPo.setAttrList(attrList);

		return boDefPo;
	}

	/**
	 * 文本类型转化DataType
	 * @param map 字段配置
	 * @param boAttributePo 业务对象属性
	 */
	public static void setDataType(Map<String,Object> map,BoAttributePo boAttributePo) {
		// These defaults are applied before any lookup, so a missing or unmatched dbFieldType
		// leaves varchar, 64 and 0. Example: a null dbFieldType matches none of the constants,
		// because key.equals(null) is false, so the defaults stand.
		boAttributePo.setDataType("varchar");
		boAttributePo.setAttrLength(64);
		boAttributePo.setPrecision(0);

		// field_options must hold a nested map. The cast is unchecked, so a non-map value there
		// fails here with ClassCastException.
		Map<String,Object> fieldOptions=(Map<String,Object>) map.get("field_options");


		String dbFieldType=MapUtil.getString(fieldOptions, "dbFieldType");
		//文本
		if (AttrDataType.DB_BIZKEY.getKey().equals(dbFieldType) ||
				AttrDataType.DB_NAME.getKey().equals(dbFieldType) ||
				AttrDataType.DB_SMALLNAME.getKey().equals(dbFieldType) ||
				AttrDataType.DB_MEDIUMNAME.getKey().equals(dbFieldType) ||
				AttrDataType.DB_BIGNAME.getKey().equals(dbFieldType) ||
				AttrDataType.DB_CONTENT.getKey().equals(dbFieldType) ||
				AttrDataType.DB_SMALLCONTENT.getKey().equals(dbFieldType) ||
				AttrDataType.DB_MEDIUMCONTENT.getKey().equals(dbFieldType) ||
				AttrDataType.DB_BIGCONTENT.getKey().equals(dbFieldType) ||
				AttrDataType.DB_BOOLEAN.getKey().equals(dbFieldType) ||
				AttrDataType.DB_STRINGTYPE.getKey().equals(dbFieldType)
				) {
			boAttributePo.setDataType("varchar");
			// AttrDataType.get is reached only after the key has matched one of the listed
			// constants. Text types take the length from that entry and keep precision 0.
			boAttributePo.setAttrLength(AttrDataType.get(dbFieldType).getLength());
		} else
			//数值
			if (AttrDataType.DB_INT.getKey().equals(dbFieldType) ||
					AttrDataType.DB_SMALLINT.getKey().equals(dbFieldType) ||
					AttrDataType.DB_BIGINT.getKey().equals(dbFieldType) ||
					AttrDataType.DB_FLOAT.getKey().equals(dbFieldType) ||
					AttrDataType.DB_DOUBLE.getKey().equals(dbFieldType) ||
					AttrDataType.DB_NUMBERTYPE.getKey().equals(dbFieldType)
					) {
				boAttributePo.setDataType("number");
				boAttributePo.setAttrLength(AttrDataType.get(dbFieldType).getLength());
				// Numeric types take both length and precision from the matched AttrDataType
				// entry.
				boAttributePo.setPrecision(AttrDataType.get(dbFieldType).getPrecision());
			} else
				//时间类型
				if (AttrDataType.DB_DATETIME.getKey().equals(dbFieldType) ||
						AttrDataType.DB_SMALLDATETIME.getKey().equals(dbFieldType)) {
					// Date types keep the default length 64 and precision 0. They gain the same
					// format pattern as the create and update time attributes.
					boAttributePo.setDataType("date");
				boAttributePo.setFormat("yyyy-MM-dd HH:mm:ss");
			} else
				//大文本字段
				if (AttrDataType.DB_CLOB.getKey().equals(dbFieldType)||
						AttrDataType.DB_LONGCLOB.getKey().equals(dbFieldType)||
					AttrDataType.DB_BLOB.getKey().equals(dbFieldType)
					) {
					// The three large types map to clob, with the default length and precision
					// left in place.
					boAttributePo.setDataType("clob");
				}
	}
}
