/*
 * Runs the application domain beans against the context's database. It covers save and its key
 * rule, copy, status updates, and delete cascading to dependent rows and linked records. It also
 * covers replacing and reading rights, the visibility query for the current user, and type
 * maintenance. All tests share one context and database, so each test tells its own rows apart by
 * fresh ids or unique names and never by table-wide counts.
 */
package com.lc.ibps.appcenter;

import static org.junit.jupiter.api.Assertions.*;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.appcenter.builder.CenterRightsBuilder;
import com.lc.ibps.appcenter.domain.*;
import com.lc.ibps.appcenter.persistence.entity.*;
import com.lc.ibps.appcenter.repository.*;
import com.lc.ibps.base.bo.domain.BoDef;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.form.data.domain.*;
import com.lc.ibps.form.data.persistence.entity.*;
import com.lc.ibps.form.form.domain.FormDef;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Applications: save, copy, status, cascading delete, rights, the list a user may see, and types.
 */
@SpringJUnitConfig(AppCenterConfig.class)
class CenterApplicationTest {

	@Autowired private CenterApplication app;
	@Autowired private CenterApplicationRepository appRepo;
	@Autowired private CenterRights rights;
	@Autowired private CenterRightsRepository rightsRepo;
	@Autowired private CenterRes res;
	@Autowired private CenterApplicationExt appExt;
	@Autowired private CenterFormRights formRights;
	@Autowired private CenterFormExt formExt;
	@Autowired private CenterType type;
	@Autowired private CenterTypeRepository typeRepo;
	@Autowired private FormDef formDef;
	@Autowired private DataTemplate dataTemplate;
	@Autowired private Dataset dataset;
	@Autowired private BoDef boDef;
	@Autowired private JdbcTemplate jdbc;

	/**
	 * save fills in po's id and, when the key is null or blank, a generated key, so callers read
	 * both from the returned object.
	 */
	private CenterApplicationPo newApp(String name, String key, String status) {
		CenterApplicationPo po = new CenterApplicationPo();
		po.setName(name);
		po.setKey(key);
		po.setStatus(status);
		app.save(po);
		return po;
	}

	/**
	 * Table and column go into the SQL text and only value is bound, so they must be literal names
	 * written in the test.
	 */
	private int count(String table, String column, String value) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE " + column + " = ?", Integer.class, value);
	}

	/**
	 * Reduces rows to a set of triples, ignoring row ids and order.
	 */
	private static Set<List<String>> keys(List<CenterRightsPo> list) {
		return list.stream().map(r -> Arrays.asList(r.getType(), r.getEntityId(), r.getEntityName())).collect(Collectors.toSet());
	}

	@Test
	void saveGeneratesBlankKeyAndKeepsGivenKey() {
		// A key of one space counts as blank and is replaced, while a given unique key is stored
		// as it is.
		CenterApplicationPo blank = newApp("A", " ", null);
		String key = UniqueIdUtil.getId();
		CenterApplicationPo given = newApp("B", key, null);
		assertFalse(appRepo.get(blank.getId()).getKey().isBlank());
		assertEquals(key, appRepo.get(given.getId()).getKey());
	}

	@Test
	void copyInsertsNewRowAndKeepsSource() {
		CenterApplicationPo src = newApp("Src", null, null);
		String srcKey = src.getKey();
		// copy returns the new row, which has its own id and key and the given name; the source
		// row keeps its name and key.
		CenterApplicationPo copy = app.copy(src.getId(), "Copy");
		CenterApplicationPo read = appRepo.get(copy.getId());
		assertNotEquals(src.getId(), copy.getId());
		assertNotEquals(srcKey, read.getKey());
		assertEquals("Copy", read.getName());
		assertEquals("Src", appRepo.get(src.getId()).getName());
		assertEquals(srcKey, appRepo.get(src.getId()).getKey());
	}

	@Test
	void updateStatusChangesOnlyNamedRows() {
		String a = newApp("A", null, "0").getId(), b = newApp("B", null, "0").getId(), c = newApp("C", null, "0").getId();
		// c is left out of the call to show that only the listed ids change.
		app.updateStatus(new String[] { a, b }, "1");
		assertEquals("1", appRepo.get(a).getStatus());
		assertEquals("1", appRepo.get(b).getStatus());
		assertEquals("0", appRepo.get(c).getStatus());
	}

	/** Gives the application one of every dependent row; returns the ids of the linked records. */
	private String[] fill(String appId) {
		// Creates one row in each of the five application tables that the delete test checks. It
		// also creates one form, data template, dataset and business object, each linked to the
		// app through the ext row.
		rights.save(appId, "[{\"type\":\"all\"}]");
		CenterResPo r = new CenterResPo();
		r.setAppId(appId);
		r.setName("Menu");
		res.create(r);
		FormDefPo form = new FormDefPo();
		formDef.save(form);
		DataTemplatePo tem = new DataTemplatePo();
		dataTemplate.save(tem);
		DatasetPo set = new DatasetPo();
		dataset.save(set);
		BoDefPo bo = new BoDefPo();
		boDef.save(bo);
		CenterApplicationExtPo ext = new CenterApplicationExtPo();
		ext.setAppId(appId);
		ext.setFormId(form.getId());
		ext.setDatatemId(tem.getId());
		ext.setDatasetId(set.getId());
		ext.setBoId(bo.getId());
		appExt.save(ext);
		formRights.save(appId, form.getId(), "[{\"type\":\"all\"}]");
		CenterFormExtPo fe = new CenterFormExtPo();
		fe.setAppId(appId);
		fe.setFormId(form.getId());
		formExt.save(fe);
		// The order matches linkTables in the delete test: form, data template, dataset, business
		// object.
		return new String[] { form.getId(), tem.getId(), set.getId(), bo.getId() };
	}

	@Test
	void deleteCascadesToOwnRowsOnly() {
		String gone = newApp("Gone", null, null).getId(), kept = newApp("Kept", null, null).getId();
		// Both apps get identical rows, so the kept counts show that delete matches on the app id
		// and does not clear whole tables.
		String[] goneLinks = fill(gone), keptLinks = fill(kept);
		app.delete(gone);
		String[] appTables = { "IBPS_CENTER_RIGHTS", "IBPS_CENTER_RES", "IBPS_CENTER_APP_EXT", "IBPS_CENTER_FORM_RIGHTS", "IBPS_CENTER_FORM_EXT" };
		String[] linkTables = { "IBPS_FORM_DEF", "IBPS_DATA_TEMPLATE", "IBPS_DATASET", "IBPS_BO_DEF" };
		assertEquals(0, count("IBPS_CENTER_APP", "ID_", gone));
		assertEquals(1, count("IBPS_CENTER_APP", "ID_", kept));
		for (String t : appTables) {
			assertEquals(0, count(t, "APP_ID_", gone), t);
			assertEquals(1, count(t, "APP_ID_", kept), t);
		}
		// The linked records themselves are removed too, not only the ext row that points at them.
		for (int i = 0; i < linkTables.length; i++) {
			assertEquals(0, count(linkTables[i], "ID_", goneLinks[i]), linkTables[i]);
			assertEquals(1, count(linkTables[i], "ID_", keptLinks[i]), linkTables[i]);
		}
	}

	@Test
	void rightsAreReplacedListedReadBackAndRemoved() {
		String a = newApp("A", null, null).getId(), other = newApp("O", null, null).getId();
		// Rights on another app check that saving and removing rights stay scoped to one app id.
		rights.save(other, "[{\"type\":\"all\"}]");
		rights.save(a, "[{\"type\":\"org\",\"rightsId\":\"o1\",\"rightsName\":\"Sales\"}]");
		String json = "[{\"type\":\"employee\",\"rightsId\":\"u1,u2\",\"rightsName\":\"Tom,Ann\"},{\"type\":\"all\"}]";
		// This second save replaces the org rule: the expected set has no org row, and u1,u2 split
		// into two employee rows.
		rights.save(a, json);
		Set<List<String>> expected = Set.of(List.of("employee", "u1", "Tom"), List.of("employee", "u2", "Ann"), Arrays.asList("all", null, null));
		assertEquals(expected, keys(rightsRepo.findByAppId(a)));
		// getWithRights fills rightsString from the stored rows, and parsing it back gives the
		// same triples.
		String back = appRepo.getWithRights(a).getRightsString();
		assertEquals(expected, keys(CenterRightsBuilder.parse(back, a)));
		rights.removeByAppId(a);
		assertTrue(rightsRepo.findByAppId(a).isEmpty());
		assertEquals(1, rightsRepo.findByAppId(other).size());
	}

	@Test
	void queryByRightsListsAppsTheUserMaySee() {
		// Fresh ids and a unique name keep rows from other tests out of the result.
		String u = UniqueIdUtil.getId(), org = UniqueIdUtil.getId(), pos = UniqueIdUtil.getId(), role = UniqueIdUtil.getId();
		String parent = UniqueIdUtil.getId(), name = UniqueIdUtil.getId();
		// The org's path is parent.org, which lets the orgSub rule on parent match a user in org.
		jdbc.update("INSERT INTO IBPS_PARTY_ENTITY (ID_, NAME_, PATH_) VALUES (?, ?, ?)", org, "Org", parent + "." + org);
		ContextUtil.setCurrentUser(u, org, pos, List.of(new DefaultPartyRolePo(role)), false);
		// Each rule names one way the current user matches: all, own id, org, position, role or
		// parent org. Every app also carries an employee rule for x, so the test shows that one
		// matching rule among others is enough.
		String[][] rules = { { "all", null }, { "employee", u }, { "org", org }, { "position", pos }, { "role", role }, { "orgSub", parent } };
		Set<String> seen = new java.util.HashSet<>();
		// An app with no rights rows is expected in the result.
		seen.add(newApp(name, null, null).getId());
		for (String[] rule : rules) {
			String id = newApp(name, null, null).getId();
			rights.save(id, "[{\"type\":\"employee\",\"rightsId\":\"x\",\"rightsName\":\"X\"},{\"type\":\"" + rule[0] + "\""
					+ (rule[1] == null ? "" : ",\"rightsId\":\"" + rule[1] + "\",\"rightsName\":\"N\"") + "}]");
			seen.add(id);
		}
		// Rules that name other orgs match nothing, so this app must be absent.
		String failed = newApp(name, null, null).getId();
		rights.save(failed, "[{\"type\":\"org\",\"rightsId\":\"x\",\"rightsName\":\"X\"},{\"type\":\"orgSub\",\"rightsId\":\"y\",\"rightsName\":\"Y\"}]");
		// This app has a different name, so the NAME_ filter excludes it whatever its rights.
		newApp(UniqueIdUtil.getId(), null, null);

		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilterWithRealValue("NAME_", name, name, QueryOP.EQUAL);
		List<CenterApplicationPo> list = appRepo.queryByRights(filter);
		// The result must hold exactly seven ids: the app without rights plus one app per rule.
		assertEquals(seen, list.stream().map(CenterApplicationPo::getId).collect(Collectors.toSet()));
	}

	@Test
	void typeIsSavedUpdatedListedAndDeleted() {
		CenterTypePo po = new CenterTypePo();
		po.setName("T1");
		type.save(po);
		po.setName("T2");
		// po has an id after the first save, so this save updates the row instead of inserting a
		// new one.
		type.save(po);
		assertEquals("T2", typeRepo.get(po.getId()).getName());
		assertTrue(typeRepo.findAll().stream().anyMatch(t -> t.getId().equals(po.getId())));
		type.delete(po.getId());
		// After delete, get returns null and does not throw.
		assertNull(typeRepo.get(po.getId()));
	}
}
