/*
 * Runs CenterDesignService against real tables and checks each save through direct JDBC queries.
 * Each save returns the new id and writes it into the application's single row in
 * IBPS_CENTER_APP_EXT, so saves for one application build up on that row. Failures are checked as
 * BaseException states or messages, and as rows left behind or rolled back. Process saves report
 * their outcome through the APIResult passed in, except when a key clash throws.
 */
package com.lc.ibps.appcenter.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.form.constants.FormType;
import com.lc.ibps.appcenter.AppCenterConfig;
import com.lc.ibps.appcenter.domain.CenterApplication;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationPo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.db.table.base.BaseTableMeta;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.bpmn.vo.ModelerVo;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.vo.BoDefRequestVo;
import com.lc.ibps.form.vo.DataTemplateRequestVo;
import com.lc.ibps.form.vo.FormDefRequestVo;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * The design service saves business objects, forms, datasets, data templates and process definitions,
 * links each to the application's one extension row, and rolls back or reports its failures.
 */
@SpringJUnitConfig(AppCenterConfig.class)
class CenterDesignServiceTest {

	@Autowired
	private CenterDesignService service;
	@Autowired
	private CenterApplication centerApplication;
	@Autowired
	private BaseTableMeta tableMeta;
	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void saveBoCreatesTheTableAndRollsBackOnAnExistingOne() {
		String appId = UniqueIdUtil.getId();
		String table = "T_" + UniqueIdUtil.getId();
		// A blank save type is rejected with ERROR_FORM_BO_SAVE_TYPE_NULL.
		BaseException blank = assertThrows(BaseException.class, () -> service.saveBo(bo(" ", UniqueIdUtil.getId(), table), appId));
		assertEquals(StateEnum.ERROR_FORM_BO_SAVE_TYPE_NULL.getCode(), blank.getState());

		// Saving with type "add" and a null id creates the table, stores the definition and
		// records its id in BO_ID_.
		String boId = service.saveBo(bo("add", null, table), appId);
		assertTrue(tableMeta.isTableExist(table));
		assertEquals(1, count("IBPS_BO_DEF", "ID_", boId));
		assertEquals(boId, ext(appId).get("BO_ID_"));

		String secondId = UniqueIdUtil.getId();
		// Adding a second definition for the same table fails with TABLE_ALREADY_EXISTS; the row
		// with secondId is rolled back, and BO_ID_ keeps the first id.
		BaseException exists = assertThrows(BaseException.class, () -> service.saveBo(bo("add", secondId, table), appId));
		assertEquals(StateEnum.ERROR_FORM_BO_TABLE_ALREADY_EXISTS.getCode(), exists.getState());
		assertEquals(0, count("IBPS_BO_DEF", "ID_", secondId));
		assertEquals(boId, ext(appId).get("BO_ID_"));
	}

	@Test
	void saveFormSetsTypeFormLinksItAndRejectsATakenKey() {
		String appId = UniqueIdUtil.getId();
		String key = UniqueIdUtil.getId();
		// "LIST" is passed, yet the stored type is FormType.FORM's key, so saveForm sets the type
		// itself.
		String formId = service.saveForm(form(null, key, "LIST"), appId);
		assertEquals(FormType.FORM.getKey(), jdbc.queryForObject("SELECT FORM_TYPE_ FROM IBPS_FORM_DEF WHERE ID_ = ?", String.class, formId));
		assertEquals(formId, ext(appId).get("FORM_ID_"));

		// A new form with a key already in use is rejected with the form provider's key message.
		BaseException taken = assertThrows(BaseException.class, () -> service.saveForm(form(null, key, null), appId));
		assertEquals(I18nUtil.getMessage("com.lc.ibps.form.provider.FormDefProvider.error.key"), taken.getMessage());

		// the validator of each call is released, after a success and after a failure alike
		String otherId = service.saveForm(form(null, UniqueIdUtil.getId(), null), appId);
		// Saving formId again with its own key passes twice, so the key check does not count the
		// form against itself.
		service.saveForm(form(formId, key, null), appId);
		service.saveForm(form(formId, key, null), appId);
		// Giving otherId the taken key fails, and the next save of otherId with a fresh key
		// succeeds and returns the same id.
		assertThrows(BaseException.class, () -> service.saveForm(form(otherId, key, null), appId));
		assertEquals(otherId, service.saveForm(form(otherId, UniqueIdUtil.getId(), null), appId));
		// FORM_ID_ holds the form saved last.
		assertEquals(otherId, ext(appId).get("FORM_ID_"));
	}

	@Test
	void savesAccumulateOnOneExtensionRowAndDeletingTheAppRemovesThem() {
		// A stored application is needed so that deleting it at the end can remove what was linked
		// to it.
		CenterApplicationPo app = new CenterApplicationPo();
		app.setName("Design");
		centerApplication.save(app);
		String appId = app.getId();

		String boId = service.saveBo(bo("add", null, "T_" + UniqueIdUtil.getId()), appId);
		String formId = service.saveForm(form(null, UniqueIdUtil.getId(), null), appId);
		DatasetPo dataset = new DatasetPo();
		dataset.setKey(UniqueIdUtil.getId());
		String datasetId = service.saveDataset(dataset, appId);
		String tplKey = UniqueIdUtil.getId();
		String tplId = service.saveDataTemplate(template(tplKey), appId);
		// A second template with the same key is rejected with DATATPL_KEY_ALREADY_EXISTS.
		BaseException dup = assertThrows(BaseException.class, () -> service.saveDataTemplate(template(tplKey), appId));
		assertEquals(StateEnum.ERROR_FORM_DATATPL_KEY_ALREADY_EXISTS.getCode(), dup.getState());

		// All four ids sit on one extension row; queryForMap throws if the application has more or
		// fewer rows than one.
		Map<String, Object> ext = ext(appId);
		assertEquals(boId, ext.get("BO_ID_"));
		assertEquals(formId, ext.get("FORM_ID_"));
		assertEquals(datasetId, ext.get("DATASET_ID_"));
		assertEquals(tplId, ext.get("DATATEM_ID_"));
		assertEquals(1, count("IBPS_DATASET", "ID_", datasetId));
		assertEquals(1, count("IBPS_DATA_TEMPLATE", "ID_", tplId));

		// Deleting the application removes its extension row and the business object, form,
		// dataset and template it links.
		centerApplication.delete(appId);
		assertEquals(0, count("IBPS_CENTER_APP_EXT", "APP_ID_", appId));
		assertEquals(0, count("IBPS_BO_DEF", "ID_", boId));
		assertEquals(0, count("IBPS_FORM_DEF", "ID_", formId));
		assertEquals(0, count("IBPS_DATASET", "ID_", datasetId));
		assertEquals(0, count("IBPS_DATA_TEMPLATE", "ID_", tplId));
	}

	@Test
	void saveBpmModelerDraftsDeploysUpdatesAndReportsFailures() throws Exception {
		String appId = UniqueIdUtil.getId();
		// The form is saved first, so the check below shows that saving a process keeps FORM_ID_.
		String formId = service.saveForm(form(null, UniqueIdUtil.getId(), null), appId);
		String key = "p" + UniqueIdUtil.getId();
		// A new draft has no defId and deploy off; its name comes from the process id, since the
		// XML has no name attribute.
		APIResult<String> draft = modeler("<process id=\"" + key + "\"/>", null, false, appId);
		String defId = draft.getData();
		assertEquals(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.save"), draft.getMessage());
		assertEquals("draft", def(defId, "STATUS_"));
		assertEquals(key, def(defId, "NAME_"));
		assertEquals(defId, ext(appId).get("DEF_ID_"));
		assertEquals(formId, ext(appId).get("FORM_ID_"));

		APIResult<String> deployed = modeler("<process id=\"" + key + "\"/>", defId, true, appId);
		assertEquals(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.deploy"), deployed.getMessage());
		assertEquals(defId, deployed.getData());
		assertEquals("deploy", def(defId, "STATUS_"));

		// Saving a deployed definition with a name attribute renames it, keeps the status "deploy"
		// and reports isDeploy.
		APIResult<String> updated = modeler("<process id=\"" + key + "\" name=\"Renamed\"/>", defId, true, appId);
		assertEquals(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.isDeploy"), updated.getMessage());
		assertEquals("Renamed", def(defId, "NAME_"));
		assertEquals("deploy", def(defId, "STATUS_"));

		// A new definition whose key is already used throws ERROR_BPMN_DEFINITION_KEY_EXISTED.
		BaseException held = assertThrows(BaseException.class, () -> modeler("<process id=\"" + key + "\"/>", null, false, appId));
		assertEquals(StateEnum.ERROR_BPMN_DEFINITION_KEY_EXISTED.getCode(), held.getState());

		// A process without an id does not throw: the result carries ERROR_BPMN and its text, and
		// its data holds an id with no definition row, which DEF_ID_ still records.
		APIResult<String> failed = modeler("<process name=\"NoKey\"/>", null, true, appId);
		assertEquals(StateEnum.ERROR_BPMN.getCode(), failed.getState());
		assertEquals(StateEnum.ERROR_BPMN.getText(), failed.getMessage());
		assertNull(def(failed.getData(), "STATUS_"));
		assertEquals(failed.getData(), ext(appId).get("DEF_ID_"));
	}

	/**
	 * Wraps the process element in definitions, turns newDeploy off and returns the result that
	 * the service fills in.
	 */
	private APIResult<String> modeler(String process, String defId, boolean deploy, String appId) throws Exception {
		ModelerVo vo = new ModelerVo();
		vo.setDefXml("<definitions>" + process + "</definitions>");
		vo.setDefId(defId);
		vo.setDeploy(deploy);
		vo.setNewDeploy(false);
		APIResult<String> result = new APIResult<>();
		service.saveBpmModeler(vo, appId, result);
		return result;
	}

	/**
	 * The id goes into the JSON as null or as a quoted string. The single varchar attribute of
	 * length 50 becomes F_NAME VARCHAR(50) in BoDef's table DDL.
	 */
	private BoDefRequestVo bo(String saveType, String id, String table) {
		BoDefRequestVo vo = new BoDefRequestVo();
		vo.setSaveType(saveType);
		vo.setBoDefs("{\"id\":" + (id == null ? "null" : "\"" + id + "\"") + ",\"code\":\"c\",\"boType\":\"object\",\"isCreateTable\":\"N\",\"tblName\":\""
				+ table + "\",\"attrList\":[{\"fieldName\":\"F_NAME\",\"dataType\":\"varchar\",\"attrLength\":50}]}");
		return vo;
	}

	/**
	 * A null type is written as JSON null, not as a string.
	 */
	private FormDefRequestVo form(String id, String key, String type) {
		FormDefRequestVo vo = new FormDefRequestVo();
		vo.setData("{\"id\":" + (id == null ? "null" : "\"" + id + "\"") + ",\"key\":\"" + key + "\",\"name\":\"F\",\"formType\":"
				+ (type == null ? "null" : "\"" + type + "\"") + "}");
		return vo;
	}

	private DataTemplateRequestVo template(String key) {
		DataTemplateRequestVo vo = new DataTemplateRequestVo();
		vo.setData("{\"key\":\"" + key + "\",\"name\":\"T\"}");
		return vo;
	}

	/**
	 * Expects exactly one extension row for the application; queryForMap throws otherwise.
	 */
	private Map<String, Object> ext(String appId) {
		return jdbc.queryForMap("SELECT * FROM IBPS_CENTER_APP_EXT WHERE APP_ID_ = ?", appId);
	}

	/**
	 * queryForList with findFirst gives null when no definition row exists, where queryForObject
	 * would throw.
	 */
	private String def(String defId, String column) {
		return jdbc.queryForList("SELECT " + column + " FROM IBPS_BPM_DEFINE WHERE DEF_ID_ = ?", String.class, defId).stream().findFirst().orElse(null);
	}

	/**
	 * The table and column are joined into the SQL text and only the id is bound, so callers pass
	 * fixed names.
	 */
	private int count(String table, String column, String id) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE " + column + " = ?", Integer.class, id);
	}
}
