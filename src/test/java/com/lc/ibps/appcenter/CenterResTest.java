/*
 * Builds menu resource trees for an application and checks the sibling numbering (sn) and dotted
 * paths given on create, renames that spread to linked forms and data templates, removals with and
 * without cascade, lookups by path, parent, form and application, and the menu filtered by the
 * current user's form rights. Resources are made through the res helper, which stores a form id in
 * the default URL. The menu test sets the current user in ContextUtil, and getMenuData reads that
 * user when it checks form rights.
 */
package com.lc.ibps.appcenter;

import static org.junit.jupiter.api.Assertions.*;

import com.lc.ibps.appcenter.domain.*;
import com.lc.ibps.appcenter.persistence.entity.*;
import com.lc.ibps.appcenter.repository.*;
import com.lc.ibps.base.bo.domain.BoDef;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.form.data.domain.*;
import com.lc.ibps.form.data.persistence.entity.*;
import com.lc.ibps.form.data.repository.DataTemplateRepository;
import com.lc.ibps.form.form.domain.FormDef;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;
import com.lc.ibps.form.form.repository.FormDefRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Menu resources of an application: the tree, renames, removals, lookups and the menu a user may see.
 */
@SpringJUnitConfig(AppCenterConfig.class)
class CenterResTest {

	@Autowired
	private CenterRes centerRes;
	@Autowired
	private CenterResRepository repo;
	@Autowired
	private CenterApplicationExt appExt;
	@Autowired
	private CenterApplicationExtRepository appExtRepo;
	@Autowired
	private CenterFormRights formRights;
	@Autowired
	private CenterFormRightsRepository formRightsRepo;
	@Autowired
	private CenterFormExt formExt;
	@Autowired
	private CenterFormExtRepository formExtRepo;
	@Autowired
	private FormDef formDef;
	@Autowired
	private FormDefRepository formDefRepo;
	@Autowired
	private DataTemplate dataTemplate;
	@Autowired
	private DataTemplateRepository dataTemplateRepo;
	@Autowired
	private Dataset dataset;
	@Autowired
	private BoDef boDef;
	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Creates an application-form resource named "n" whose defaultUrl holds the form id;
	 * getByAppIdFormId and updateName find resources through this value. display is "Y", "N" or
	 * null.
	 */
	private CenterResPo res(String app, String parent, String formId, String display) {
		CenterResPo po = new CenterResPo();
		po.setAppId(app);
		po.setParentId(parent);
		po.setName("n");
		po.setDefaultUrl(formId);
		po.setDisplayInMenu(display);
		po.setResType(CenterResPo.RES_TYPE_APPFORM);
		centerRes.create(po);
		return po;
	}

	/**
	 * Returns the id that save gives the new form definition.
	 */
	private String form(String name) {
		FormDefPo f = new FormDefPo();
		f.setName(name);
		formDef.save(f);
		return f.getId();
	}

	private static Set<String> ids(List<CenterResPo> list) {
		return list.stream().map(CenterResPo::getId).collect(Collectors.toSet());
	}

	@Test
	void createsRootsAndChildrenWithSnAndPath() {
		// The application id ends in a single quote, so create must still store the resource and
		// number its siblings when the id holds that character.
		String app = UniqueIdUtil.getId() + "'";
		// An empty parent and a null parent both make roots: the stored parent becomes "0", and
		// the roots get sn 1 and 2 in creation order.
		CenterResPo root = res(app, "", null, "Y");
		CenterResPo root2 = res(app, null, null, "Y");
		CenterResPo c1 = res(app, root.getId(), null, "Y");
		CenterResPo c2 = res(app, root.getId(), null, "Y");
		CenterResPo g = res(app, c1.getId(), null, "Y");
		// The parent belongs to another application, yet sn is 1, because siblings are counted
		// within one application.
		CenterResPo otherApp = res(UniqueIdUtil.getId(), root.getId(), null, "Y");

		CenterResPo r = repo.get(root.getId());
		assertEquals("0", r.getParentId());
		assertEquals(root.getId(), r.getPath());
		assertEquals(1, r.getSn());
		assertEquals(2, repo.get(root2.getId()).getSn());
		assertEquals(1, repo.get(c1.getId()).getSn());
		assertEquals(2, repo.get(c2.getId()).getSn());
		// A path is the parent's path, a dot and the node's own id; a root's path is just its id.
		assertEquals(root.getId() + "." + c2.getId(), repo.get(c2.getId()).getPath());
		assertEquals(root.getId() + "." + c1.getId() + "." + g.getId(), repo.get(g.getId()).getPath());
		assertEquals(1, repo.get(otherApp.getId()).getSn());
	}

	@Test
	void updateRecomputesPathAndNamesLinkedFormsAndTemplates() {
		String app = UniqueIdUtil.getId();
		// Both forms are named "old", and only f is tied to template t through its extension row,
		// so the rename must follow that link alone.
		String f = form("old"), other = form("old");
		DataTemplatePo t = new DataTemplatePo();
		dataTemplate.save(t);
		for (String fid : new String[] { f, other }) {
			CenterApplicationExtPo ext = new CenterApplicationExtPo();
			ext.setAppId(app);
			ext.setFormId(fid);
			ext.setDatatemId(f.equals(fid) ? t.getId() : null);
			appExt.save(ext);
		}
		// root2 already has a child before node moves under it.
		CenterResPo root1 = res(app, null, null, "Y"), root2 = res(app, null, null, "Y");
		res(app, root2.getId(), null, "Y");
		CenterResPo node = res(app, root1.getId(), f, "Y");

		node.setParentId(root2.getId());
		node.setName("Renamed");
		// The update rebuilds the path from the new parent and copies the new name to the linked
		// form and its template. sn stays 1, the value node got as root1's first child.
		centerRes.update(node);

		CenterResPo saved = repo.get(node.getId());
		assertEquals(root2.getPath() + "." + node.getId(), saved.getPath());
		assertEquals(1, saved.getSn());
		assertEquals("Renamed", saved.getName());
		assertEquals("Renamed", formDefRepo.get(f).getName());
		assertEquals("Renamed", dataTemplateRepo.get(t.getId()).getName());
		assertEquals("old", formDefRepo.get(other).getName());
	}

	@Test
	void updateNameRenamesTheResourceOfTheForm() {
		String app = UniqueIdUtil.getId();
		CenterResPo r1 = res(app, null, "f1", "Y"), r2 = res(app, null, "f2", "Y");
		// The resource is found by application and form id, then renamed and returned; r1 keeps
		// "n".
		assertEquals(r2.getId(), centerRes.updateName(app, "f2", "New").getId());
		assertEquals("New", repo.get(r2.getId()).getName());
		assertEquals("n", repo.get(r1.getId()).getName());
	}

	@Test
	void removeByAppIdReturnsRemovedRowsIncludingHidden() {
		String app = UniqueIdUtil.getId();
		// The hidden "N" row is still removed and returned.
		CenterResPo shown = res(app, null, null, "Y"), hidden = res(app, null, null, "N");
		CenterResPo other = res(UniqueIdUtil.getId(), null, null, "Y");

		assertEquals(Set.of(shown.getId(), hidden.getId()), ids(centerRes.removeByAppId(app)));
		// "false" lists all rows, hidden ones included.
		assertTrue(repo.findByAppId(app, "false").isEmpty());
		assertNotNull(repo.get(other.getId()));
		// A second removal finds nothing and returns an empty list.
		assertTrue(centerRes.removeByAppId(app).isEmpty());
	}

	@Test
	void removeCascadeRemovesLinkedRowsOnlyForAppFormWithCascade() {
		String app = UniqueIdUtil.getId();
		String f = form("f");
		BoDefPo bo = new BoDefPo();
		boDef.save(bo);
		DatasetPo ds = new DatasetPo();
		dataset.save(ds);
		DataTemplatePo t = new DataTemplatePo();
		dataTemplate.save(t);
		CenterApplicationExtPo ext = new CenterApplicationExtPo();
		ext.setAppId(app);
		ext.setFormId(f);
		ext.setBoId(bo.getId());
		ext.setDatasetId(ds.getId());
		ext.setDatatemId(t.getId());
		appExt.save(ext);
		formRights.save(app, f, "[{\"type\":\"all\"}]");
		CenterFormExtPo fx = new CenterFormExtPo();
		fx.setAppId(app);
		fx.setFormId(f);
		formExt.save(fx);
		// All three resources point at form f; plain is changed to the "url" type, so it is not an
		// application form.
		CenterResPo plain = res(app, null, f, "Y"), noCascade = res(app, null, f, "Y"), r = res(app, null, f, "Y");
		plain.setResType("url");
		centerRes.update(plain);

		// Neither removal touches linked rows: plain is not an application form, and noCascade is
		// removed with cascade off.
		centerRes.removeCascade(plain.getId(), true);
		centerRes.removeCascade(noCascade.getId(), false);
		assertNull(repo.get(plain.getId()));
		assertNull(repo.get(noCascade.getId()));
		assertNotNull(appExtRepo.get(ext.getId()));
		assertNotNull(formDefRepo.get(f));

		// Only an application form removed with cascade on deletes the extension row, form,
		// template, dataset, business object, form rights and form extension.
		centerRes.removeCascade(r.getId(), true);
		assertNull(repo.get(r.getId()));
		assertNull(appExtRepo.get(ext.getId()));
		assertNull(formDefRepo.get(f));
		assertNull(dataTemplateRepo.get(t.getId()));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM IBPS_DATASET WHERE ID_ = ?", Integer.class, ds.getId()));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM IBPS_BO_DEF WHERE ID_ = ?", Integer.class, bo.getId()));
		assertTrue(formRightsRepo.findByAppIdFormId(app, f).isEmpty());
		assertNull(formExtRepo.getByFormId(app, f));
	}

	@Test
	void looksUpByPathParentFormAndApp() {
		String app = UniqueIdUtil.getId();
		CenterResPo root = res(app, null, null, "Y");
		// c is hidden with "N", while g has no display value at all.
		CenterResPo c = res(app, root.getId(), "f", "N");
		CenterResPo g = res(app, c.getId(), null, null);

		// Lookup by path returns the node and its whole subtree: root's path matches all three
		// rows, c's path matches c and g.
		assertEquals(Set.of(root.getId(), c.getId(), g.getId()), ids(repo.findByPath(root.getPath())));
		assertEquals(Set.of(c.getId(), g.getId()), ids(repo.findByPath(c.getPath())));
		assertEquals(Set.of(c.getId()), ids(repo.findByParentId(root.getId())));
		assertEquals(c.getId(), repo.getByAppIdFormId(app, "f").getId());
		assertNull(repo.getByAppIdFormId(app, "none"));
		// "true" leaves out only rows marked "N"; g, with a null display value, is kept.
		assertEquals(Set.of(root.getId(), g.getId()), ids(repo.findByAppId(app, "true")));
		assertEquals(Set.of(root.getId(), c.getId(), g.getId()), ids(repo.findByAppId(app, "false")));
	}

	/** A resource for a new form, with the form's rules (type, entity pairs) stored in this order. */
	private CenterResPo menuForm(String app, String... rules) {
		String formId = UniqueIdUtil.getId();
		for (int i = 0; i < rules.length; i += 2) {
			CenterFormRightsPo po = new CenterFormRightsPo();
			po.setId(formId + i);
			po.setAppId(app);
			po.setFormId(formId);
			po.setType(rules[i]);
			po.setEntityId(rules[i + 1]);
			formRights.create(po);
		}
		return res(app, null, formId, "Y");
	}

	@Test
	void menuDataLeavesOutFormsWhoseRulesAllFail() {
		String app = UniqueIdUtil.getId(), me = UniqueIdUtil.getId(), org = UniqueIdUtil.getId(), up = UniqueIdUtil.getId();
		// The organisation's path is up.org, so an orgSub rule on up covers the user's
		// organisation.
		jdbc.update("INSERT INTO IBPS_PARTY_ENTITY (ID_, NAME_, PATH_) VALUES (?, ?, ?)", org, "org", up + "." + org);
		// The user is me, in org, with position "pos" and role "role"; the last argument is false
		// here and true at the second switch.
		ContextUtil.setCurrentUser(me, org, "pos", List.of(new DefaultPartyRolePo("role")), false);
		CenterResPo folder = res(app, null, null, "Y"), hidden = res(app, null, null, "N");
		CenterResPo noRules = menuForm(app);
		// A form with no rules shows, and with "false" the hidden folder shows as well.
		assertEquals(Set.of(folder.getId(), hidden.getId(), noRules.getId()), ids(centerRes.getMenuData(app, "false")));

		// laterRule passes only on its second rule and firstRule only on its first, so one passing
		// rule is enough to keep a form.
		CenterResPo laterRule = menuForm(app, "employee", "someone", "employee", me);
		CenterResPo firstRule = menuForm(app, "orgSub", up, "employee", "someone");
		CenterResPo byOrg = menuForm(app, "org", org);
		CenterResPo byPosition = menuForm(app, "position", "pos");
		CenterResPo byRole = menuForm(app, "role", "role");
		CenterResPo byAll = menuForm(app, "all", null);
		// Each rule misses: wrong employee, organisation, position, role and parent organisation.
		CenterResPo allFail = menuForm(app, "employee", "someone", "org", "x", "position", "x", "role", "x", "orgSub", "x");

		Set<String> kept = Set.of(folder.getId(), noRules.getId(), laterRule.getId(), firstRule.getId(), byOrg.getId(),
				byPosition.getId(), byRole.getId(), byAll.getId());
		// With "true", the hidden resource and allFail are left out.
		assertEquals(kept, ids(centerRes.getMenuData(app, "true")));

		// After switching to a user with no roles and a last argument of true, the "false" menu
		// contains allFail, the hidden row and every kept row.
		ContextUtil.setCurrentUser(me, org, "pos", List.of(), true);
		Set<String> all = ids(centerRes.getMenuData(app, "false"));
		assertTrue(all.contains(allFail.getId()) && all.contains(hidden.getId()) && all.containsAll(kept));
	}
}
