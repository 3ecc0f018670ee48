/*
 * Tests the static builders without a Spring context. It covers the default business object
 * definition in both table-name cases, the mapping from a field's dbFieldType option to data type,
 * length, precision and format, and the round trip between rights JSON and rights rows.
 */
package com.lc.ibps.appcenter;

import static org.junit.jupiter.api.Assertions.*;

import com.lc.ibps.appcenter.builder.CenterRightsBuilder;
import com.lc.ibps.appcenter.builder.DefaultBoDefBuilder;
import com.lc.ibps.appcenter.persistence.entity.CenterRightsPo;
import com.lc.ibps.base.bo.persistence.entity.BoAttributePo;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The builders: default business object definition, data types of form fields, rights JSON.
 */
class BuilderTest {

	/**
	 * CODES and FIELDS are parallel arrays: index i is the attribute with sn i + 1, together with
	 * its column name.
	 */
	private static final String[] CODES = { "id", "tenantId", "ip", "createBy", "createTime", "updateBy", "updateTime", "deleted", "version" };
	private static final String[] FIELDS = { "ID_", "TENANT_ID_", "IP_", "CREATE_BY_", "CREATE_TIME_", "UPDATE_BY_", "UPDATE_TIME_", "DELETED_", "VERSION_" };

	@Test
	void defaultBoDefHasNineSystemAttributesInTableCase() {
		// The finally block clears the property, so a later test does not inherit the last case
		// set here.
		try {
			for (String tableCase : new String[] { "upper", "lower" }) {
				System.setProperty("business.table.case", tableCase);
				BoDefPo def = DefaultBoDefBuilder.getDefault("Order", "order");
				assertEquals("Order", def.getName());
				assertEquals("order", def.getCode());
				assertEquals("object", def.getBoType());
				assertEquals("json", def.getDataFormat());
				assertEquals("id", def.getPk());
				List<BoAttributePo> attrs = def.getAttrList();
				assertEquals(9, attrs.size());
				for (int i = 0; i < 9; i++) {
					BoAttributePo a = attrs.get(i);
					assertEquals(CODES[i], a.getCode());
					assertEquals(i + 1, a.getSn());
					assertEquals(def.getId(), a.getDefId());
					// The lower case gives the same names in lower case; for example, CREATE_TIME_
					// becomes create_time_.
					assertEquals("upper".equals(tableCase) ? FIELDS[i] : FIELDS[i].toLowerCase(), a.getFieldName());
				}
			}
		} finally {
			System.clearProperty("business.table.case");
		}
	}

	/**
	 * Seeds precision 5 and length 7, so the result shows which values setDataType overwrites.
	 * Returns the string dataType/length/precision/format.
	 */
	private static String typeOf(Map<String, Object> options) {
		Map<String, Object> field = new HashMap<>();
		field.put("field_options", options);
		BoAttributePo a = new BoAttributePo();
		a.setPrecision(5);
		a.setAttrLength(7);
		DefaultBoDefBuilder.setDataType(field, a);
		return a.getDataType() + "/" + a.getAttrLength() + "/" + a.getPrecision() + "/" + a.getFormat();
	}

	private static String typeOf(String kind) {
		return typeOf(Map.of("dbFieldType", kind));
	}

	@Test
	void setDataTypeFollowsFieldKind() {
		// Every case overwrites both seeds. bigname takes length 256 and precision 0 from
		// DB_BIGNAME, and float takes 10 and 2 from DB_FLOAT. datetime, clob, an unknown kind, an
		// empty option map and null options all end with length 64 and precision 0.
		assertEquals("varchar/256/0/null", typeOf("bigname"));
		assertEquals("number/10/2/null", typeOf("float"));
		assertEquals("date/64/0/yyyy-MM-dd HH:mm:ss", typeOf("datetime"));
		assertEquals("clob/64/0/null", typeOf("clob"));
		assertEquals("varchar/64/0/null", typeOf("unknown"));
		assertEquals("varchar/64/0/null", typeOf(Collections.emptyMap()));
		assertEquals("varchar/64/0/null", typeOf((Map<String, Object>) null));
	}

	/**
	 * Checks that every row carries appId and its own distinct id. It then reduces the rows to
	 * (type, entityId, entityName) triples sorted by their string form, so parse order does not
	 * matter; for example, [all, null, null] sorts before [employee, u1, Tom].
	 */
	private static List<List<String>> rows(List<CenterRightsPo> list, String appId) {
		assertTrue(list.stream().allMatch(r -> appId.equals(r.getAppId()) && r.getId() != null));
		assertEquals(list.size(), list.stream().map(CenterRightsPo::getId).distinct().count());
		return list.stream().map(r -> Arrays.asList(r.getType(), r.getEntityId(), r.getEntityName())).sorted(Comparator.comparing(Object::toString)).collect(Collectors.toList());
	}

	@Test
	void rightsJsonBuildsAndParsesBack() {
		String json = "[{\"type\":\"employee\",\"rightsId\":\"u1,u2\",\"rightsName\":\"Tom,Ann\"},{\"type\":\"role\",\"rightsId\":\"r1\",\"rightsName\":\"Boss\"},{\"type\":\"all\"}]";
		// Ids and names pair by position, so u1,u2 with Tom,Ann gives two employee rows, and the
		// all entry with no ids gives one row with null entity fields.
		List<List<String>> expected = List.of(Arrays.asList("all", null, null), List.of("employee", "u1", "Tom"), List.of("employee", "u2", "Ann"), List.of("role", "r1", "Boss"));
		List<CenterRightsPo> parsed = CenterRightsBuilder.parse(json, "a1");
		assertEquals(expected, rows(parsed, "a1"));
		// Running build and then parse under a new app id yields the same triples, so the rows
		// regroup into equivalent JSON.
		assertEquals(expected, rows(CenterRightsBuilder.parse(CenterRightsBuilder.build(parsed), "a2"), "a2"));
		assertEquals("", CenterRightsBuilder.build(Collections.emptyList()));
		assertTrue(CenterRightsBuilder.parse("", "a1").isEmpty());
		assertTrue(CenterRightsBuilder.parse("[]", "a1").isEmpty());
		// fewer names than ids: the ids without a name get none
		assertEquals(List.of(Arrays.asList("employee", "u1", "Tom"), Arrays.asList("employee", "u2", null), Arrays.asList("role", "r1", null)),
				rows(CenterRightsBuilder.parse("[{\"type\":\"employee\",\"rightsId\":\"u1,u2\",\"rightsName\":\"Tom,\"},{\"type\":\"role\",\"rightsId\":\"r1\"}]", "a1"), "a1"));
	}
}
