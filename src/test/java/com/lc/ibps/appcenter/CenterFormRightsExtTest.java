/*
 * Checks how form rights, application extension rows and form extension rows are stored, looked up
 * and removed for each application and form, using beans from the Spring context built from
 * AppCenterConfig. Each test makes its application ids with UniqueIdUtil, so its queries see only
 * its own rows. Form rights rows are turned into flat strings by rows, so the assertions compare
 * content as sets and do not depend on row order or generated ids.
 */
package com.lc.ibps.appcenter;

import static org.junit.jupiter.api.Assertions.*;

import com.lc.ibps.appcenter.builder.CenterRightsBuilder;
import com.lc.ibps.appcenter.domain.*;
import com.lc.ibps.appcenter.persistence.entity.*;
import com.lc.ibps.appcenter.repository.*;
import com.lc.ibps.base.framework.id.UniqueIdUtil;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Form rights, application extensions and form extensions.
 */
@SpringJUnitConfig(AppCenterConfig.class)
class CenterFormRightsExtTest {

	@Autowired
	private CenterFormRights formRights;
	@Autowired
	private CenterFormRightsRepository formRightsRepo;
	@Autowired
	private CenterApplicationExt appExt;
	@Autowired
	private CenterApplicationExtRepository appExtRepo;
	@Autowired
	private CenterFormExt formExt;
	@Autowired
	private CenterFormExtRepository formExtRepo;

	/**
	 * The result is a Set, so duplicates merge and order is lost; checks that count duplicate rows
	 * use the list size instead.
	 */
	private static <T> Set<String> map(List<T> list, Function<T, String> f) {
		return list.stream().map(f).collect(Collectors.toSet());
	}

	/** form|type|entity|name of each row, "-" for a missing value. */
	private static Set<String> rows(List<CenterFormRightsPo> list) {
		// A null entity id or name prints as "-", so an "all" rule with no ids appears as
		// "f|all|-|-".
		return map(list, p -> p.getFormId() + "|" + p.getType() + "|" + Objects.toString(p.getEntityId(), "-") + "|"
				+ Objects.toString(p.getEntityName(), "-"));
	}

	@Test
	void formRightsSaveReplacesOneFormsSet() {
		// The second application shows that saves and removals scoped to app leave its rows alone.
		String app = UniqueIdUtil.getId(), other = UniqueIdUtil.getId();
		formRights.save(app, "fa", "[{\"type\":\"employee\",\"rightsId\":\"u1,u2\",\"rightsName\":\"A,B\"}]");
		formRights.save(app, "fb", "[{\"type\":\"role\",\"rightsId\":\"r1\",\"rightsName\":\"R\"}]");
		formRights.save(other, "fa", "[{\"type\":\"all\"}]");
		// Saving (app, "fa") again replaces that form's whole set, so only the org row remains for
		// fa, while fb keeps its role row.
		formRights.save(app, "fa", "[{\"type\":\"org\",\"rightsId\":\"o1\",\"rightsName\":\"O\"}]");

		assertEquals(Set.of("fa|org|o1|O"), rows(formRightsRepo.findByAppIdFormId(app, "fa")));
		// A null form id matches every form of the application.
		assertEquals(Set.of("fa|org|o1|O", "fb|role|r1|R"), rows(formRightsRepo.findByAppIdFormId(app, null)));

		formRights.removeRights(app, "fa");
		assertEquals(Set.of("fb|role|r1|R"), rows(formRightsRepo.findByAppIdFormId(app, null)));
		// A null form id removes the rights of all forms of app, yet the single row of other
		// survives.
		formRights.removeRights(app, null);
		assertTrue(formRightsRepo.findByAppIdFormId(app, null).isEmpty());
		assertEquals(1, formRightsRepo.findByAppIdFormId(other, null).size());
	}

	@Test
	void formRightsJsonReadsBackToTheSameRows() {
		// One JSON entry lists several ids and names separated by commas; each id becomes its own
		// row and takes the name at the same position, so u1 gets A and u2 gets B.
		List<CenterFormRightsPo> list = CenterRightsBuilder.parseFormRights(
				"[{\"type\":\"employee\",\"rightsId\":\"u1,u2\",\"rightsName\":\"A,B\"},{\"type\":\"role\",\"rightsId\":\"r1\",\"rightsName\":\"R\"},{\"type\":\"all\"}]",
				"app", "f");
		Set<String> expected = Set.of("f|employee|u1|A", "f|employee|u2|B", "f|role|r1|R", "f|all|-|-");
		assertEquals(expected, rows(list));
		// buildFormRights turns the rows back into JSON; parsing that JSON must give the same four
		// rows.
		assertEquals(expected, rows(CenterRightsBuilder.parseFormRights(CenterRightsBuilder.buildFormRights(list), "app", "f")));
		// fewer names than ids: the ids without a name get none
		assertEquals(Set.of("f|employee|u1|A", "f|employee|u2|-", "f|role|r1|-"), rows(CenterRightsBuilder.parseFormRights(
				"[{\"type\":\"employee\",\"rightsId\":\"u1,u2\",\"rightsName\":\"A,\"},{\"type\":\"role\",\"rightsId\":\"r1\"}]", "app", "f")));
	}

	@Test
	void applicationExtRowsAreFoundAndRemovedByAppAndForm() {
		String app = UniqueIdUtil.getId(), other = UniqueIdUtil.getId();
		// Two rows go to app (f1, f2) and one goes to other (f1), so the filters by application
		// and by form can each be told apart.
		for (String[] a : new String[][] { { app, "f1" }, { app, "f2" }, { other, "f1" } }) {
			CenterApplicationExtPo po = new CenterApplicationExtPo();
			po.setAppId(a[0]);
			po.setFormId(a[1]);
			appExt.save(po);
		}
		assertEquals(Set.of("f1", "f2"), map(appExtRepo.findByAppIdFormId(app, null), CenterApplicationExtPo::getFormId));
		assertEquals(Set.of("f1"), map(appExtRepo.findByAppIdFormId(app, "f1"), CenterApplicationExtPo::getFormId));
		// findWithKeyByAppId returns the same form ids as the unfiltered query.
		assertEquals(Set.of("f1", "f2"), map(appExtRepo.findWithKeyByAppId(app), CenterApplicationExtPo::getFormId));

		appExt.removeByAppIdFormId(app, "f1");
		assertEquals(Set.of("f2"), map(appExtRepo.findByAppIdFormId(app, null), CenterApplicationExtPo::getFormId));
		appExt.removeByAppIdFormId(app, null);
		assertTrue(appExtRepo.findByAppIdFormId(app, null).isEmpty());
		assertEquals(1, appExtRepo.findByAppIdFormId(other, null).size());
	}

	@Test
	void formExtRowsAreFoundAndRemovedByAppAndForm() {
		String app = UniqueIdUtil.getId();
		// f1 is saved twice, so form extensions allow several rows per form: getByFormId still
		// returns one row, and findByAppId with f1 returns 2.
		for (String f : new String[] { "f1", "f1", "f2" }) {
			CenterFormExtPo po = new CenterFormExtPo();
			po.setAppId(app);
			po.setFormId(f);
			formExt.save(po);
		}
		assertEquals("f1", formExtRepo.getByFormId(app, "f1").getFormId());
		assertNull(formExtRepo.getByFormId(app, "none"));
		assertEquals(2, formExtRepo.findByAppId(app, "f1").size());
		assertEquals(3, formExtRepo.findByAppId(app, null).size());

		// Both f1 rows go, leaving only f2.
		formExt.removeByAppIdFormId(app, "f1");
		assertEquals(Set.of("f2"), map(formExtRepo.findByAppId(app, null), CenterFormExtPo::getFormId));
	}
}
