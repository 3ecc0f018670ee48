/*
 * Saves the design pieces of an application (data object definitions, forms, datasets, data
 * templates and process definitions) and, after each save, records the new id on the application's
 * extension record through bindApp. The class is one transaction that rolls back on any exception,
 * so an error while linking also undoes the save before it. The form, data template and process
 * saves first check that their key or id is unique. saveBpmModeler reports its outcome by writing
 * into the APIResult it is given, and it also rethrows errors.
 */
package com.lc.ibps.appcenter.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.bo.constants.BoType;
import com.lc.ibps.api.form.constants.FormType;
import com.lc.ibps.appcenter.domain.CenterApplicationExt;
import com.lc.ibps.appcenter.persistence.entity.CenterApplicationExtPo;
import com.lc.ibps.appcenter.repository.CenterApplicationExtRepository;
import com.lc.ibps.base.bo.domain.BoDef;
import com.lc.ibps.base.bo.persistence.builder.BoDefBuilder;
import com.lc.ibps.base.bo.persistence.entity.BoDefPo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.core.util.optional.Pair;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.table.base.BaseTableMeta;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationErrors;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationUtil;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;
import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;
import com.lc.ibps.bpmn.api.define.IBpmDefineReader;
import com.lc.ibps.bpmn.api.service.BpmDefineService;
import com.lc.ibps.bpmn.persistence.entity.BpmDefinePo;
import com.lc.ibps.bpmn.repository.BpmDefineRepository;
import com.lc.ibps.bpmn.vo.ModelerVo;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.data.domain.DataTemplate;
import com.lc.ibps.form.data.domain.Dataset;
import com.lc.ibps.form.data.helper.JacksonDataTemplateBuilder;
import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;
import com.lc.ibps.form.data.persistence.entity.DatasetPo;
import com.lc.ibps.form.data.repository.DataTemplateRepository;
import com.lc.ibps.form.form.domain.FormDef;
import com.lc.ibps.form.form.helper.JacksonFormDefBuilder;
import com.lc.ibps.form.form.persistence.entity.FormDefPo;
import com.lc.ibps.form.form.repository.FormDefRepository;
import com.lc.ibps.form.vo.BoDefRequestVo;
import com.lc.ibps.form.vo.DataTemplateRequestVo;
import com.lc.ibps.form.vo.FormDefRequestVo;

import java.io.StringReader;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * <pre> 
 * 描述：应用中心的构建相关设计
 * </pre>
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CenterDesignService {
	
	/**
	 * Domain object that persists the extension record; bindApp saves through it.
	 */
	private CenterApplicationExt centerApplicationExt;
	private CenterApplicationExtRepository centerApplicationExtRepository;
	private BoDef boDef;
	private BaseTableMeta tableMeta;
	private FormDef formDef;
	private FormDefRepository formDefRepository;
	private Dataset dataset;
	private DataTemplate dataTemplate;
	private DataTemplateRepository dataTemplateRepository;
	private BpmDefineService bpmDefineService;
	private IBpmDefineReader bpmDefineReader;
	private BpmDefineRepository bpmDefineRepository;
	
	@Autowired
	public void setCenterApplicationExt(CenterApplicationExt centerApplicationExt) {
		this.centerApplicationExt = centerApplicationExt;
	}
	
	@Autowired
	public void setCenterApplicationExtRepository(CenterApplicationExtRepository centerApplicationExtRepository) {
		this.centerApplicationExtRepository = centerApplicationExtRepository;
	}
	
	@Autowired
	public void setBoDef(BoDef boDef) {
		this.boDef = boDef;
	}
	
	@Autowired
	public void setTableMeta(BaseTableMeta tableMeta) {
		this.tableMeta = tableMeta;
	}
	
	@Autowired
	public void setFormDef(FormDef formDef) {
		this.formDef = formDef;
	}
	
	@Autowired
	public void setFormDefRepository(FormDefRepository formDefRepository) {
		this.formDefRepository = formDefRepository;
	}
	
	@Autowired
	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}
	
	@Autowired
	public void setDataTemplate(DataTemplate dataTemplate) {
		this.dataTemplate = dataTemplate;
	}
	
	@Autowired
	public void setDataTemplateRepository(DataTemplateRepository dataTemplateRepository) {
		this.dataTemplateRepository = dataTemplateRepository;
	}
	
	@Autowired
	public void setBpmDefineService(BpmDefineService bpmDefineService) {
		this.bpmDefineService = bpmDefineService;
	}
	
	@Autowired
	public void setBpmDefineReader(IBpmDefineReader bpmDefineReader) {
		this.bpmDefineReader = bpmDefineReader;
	}
	
	@Autowired
	public void setBpmDefineRepository(BpmDefineRepository bpmDefineRepository) {
		this.bpmDefineRepository = bpmDefineRepository;
	}

	/**
	 * 应用与设计数据的关联
	 */
	private void bindApp(String appId, Consumer<CenterApplicationExtPo> func) {
		// A null formId is passed, and only the first record found is used.
		List<CenterApplicationExtPo> extPos = centerApplicationExtRepository.findByAppIdFormId(appId, null);
		CenterApplicationExtPo extPo = null;
		if(BeanUtils.isNotEmpty(extPos)) {
			extPo = extPos.get(0);
		}
		// With no existing record, a new one is made that holds only appId before the callback
		// fills in its link.
		if(BeanUtils.isEmpty(extPo)) {
			extPo = new CenterApplicationExtPo();
			extPo.setAppId(appId);
		}
		// The callback sets one id field and leaves the others as they were, so links saved by
		// earlier calls stay on the same record.
		func.accept(extPo);
		centerApplicationExt.save(extPo);
	}
	

	/**
	 * 保存数据对象定义
	 *
	 * @param vo
	 */
	public String saveBo(BoDefRequestVo vo, String appId) {
		// A blank save type is rejected before anything is built or saved.
		if (StringUtil.isBlank(vo.getSaveType())) {
			throw new BaseException(StateEnum.ERROR_FORM_BO_SAVE_TYPE_NULL.getCode(), StateEnum.ERROR_FORM_BO_SAVE_TYPE_NULL.getText());
		}
		 // 构建数据对象定义数据
        BoDefPo po = BoDefBuilder.build(vo.getBoDefs(), vo.getSaveType());
        // 保存数据对象定义和数据表定义
        boDef.save(po);
        // A table is created only when isCreateTable is "N" and the type is OBJECT. If a table
        // with that name already exists, the exception rolls back the boDef.save above.
        if ("N".equals(po.getIsCreateTable()) && BoType.OBJECT.getValue().equals(po.getBoType())) {
            if (tableMeta.isTableExist(po.getTblName())) {
                throw new BaseException(StateEnum.ERROR_FORM_BO_TABLE_ALREADY_EXISTS.getCode(), String.format(StateEnum.ERROR_FORM_BO_TABLE_ALREADY_EXISTS.getText(), po.getTblName()), po.getTblName());
            }
            boDef.genBoTable(po);
        }
        // 数据关联
        bindApp(appId, extPo -> extPo.setBoId(po.getId()));
        return po.getId();
	}

	/**
	 * 保存表单信息
	 *
	 * @param vo
	 */
	public String saveForm(FormDefRequestVo vo, String appId) {
		 // Starts as null so that the finally block still gets a value when buildFormDef throws
		 // before the validator exists.
		 IHandlerValidator<UniqueHandlerValidation> validator = null;
	        try {
	            FormDefPo formDefPo = JacksonFormDefBuilder.buildFormDef(vo.getData());
	            validator = validationForCount("form.def", "save");
	            // A new form has no id yet, so only an existing form goes through the uniqueness
	            // validator.
	            if (StringUtil.isNotBlank(formDefPo.getId())) {
	                validation(validator, formDefPo.getId());
	            }

	            // The form's own id is passed, so keeping its key on an update does not count as a
	            // duplicate.
	            boolean isExists = formDefRepository.isFormKeyExists(formDefPo.getKey(), formDefPo.getId());
	            if (isExists) {
	                throw new BaseException(I18nUtil.getMessage("com.lc.ibps.form.provider.FormDefProvider.error.key"));
	            }
	            // The form type is set to FORM whatever the request held.
	            formDefPo.setFormType(FormType.FORM.getKey());
	            formDef.save(formDefPo);
	            // 数据关联
	            bindApp(appId, extPo -> extPo.setFormId(formDefPo.getId()));
	            return formDefPo.getId();
	        } catch (Exception e) {
	            throw e;
	        } finally {
	            // Runs on both success and failure; validator may be null here.
	            HandlerValidationUtil.processAfterInvoke(validator);
	        }
	}
	
	/**
     * 返回验证处理器。
     *
     * @param name
     * @param action
     * @return
     */
    private IHandlerValidator<UniqueHandlerValidation> validationForCount(String name, String action) {
        // Turns an id into a readable name for error messages: a blank id gives "", a missing form
        // gives the id itself, and a found form gives its name.
        Function<String, String> executionForMessage = (id) -> {
            if (StringUtil.isBlank(id)) {
                return "";
            }
            FormDefPo tempFormDefPo = formDefRepository.get(id);
            return BeanUtils.isNotEmpty(tempFormDefPo) ? tempFormDefPo.getName() : id;
        };
        return HandlerValidationUtil.createUniqueHandlerValidator2(name, action, null, executionForMessage);
    }
    
    /**
     * 执行验证，有错误时抛出异常。
     *
     * @param validator
     * @param ids
     */
    private void validation(IHandlerValidator<UniqueHandlerValidation> validator, String... ids) {
        HandlerValidationErrors errors = validator.validate(ids);
        // A null result or a result with no errors lets the save go on.
        if (null != errors && errors.hasError()) {
            throw new NotRequiredI18nException(errors.getState(), errors.toString());
        }
    }

	/**
	 * 保存数据集
	 *
	 * @param po
	 */
	public String saveDataset(DatasetPo po, String appId) {
		// No key check is made here; the dataset is saved and then linked.
		dataset.save(po);
		// 数据关联
		bindApp(appId, extPo -> extPo.setDatasetId(po.getId()));
        return po.getId();
	}

	/**
	 * 保存数据模板
	 *
	 * @param vo
	 */
	public String saveDataTemplate(DataTemplateRequestVo vo, String appId) {
		DataTemplatePo dataTemplatePo = JacksonDataTemplateBuilder.build(vo.getData());
		// The template's own id is excluded, so an update that keeps its key passes; a clash
		// raises an error that quotes the key.
		boolean isExists = dataTemplateRepository.isKeyExists(dataTemplatePo.getKey(), dataTemplatePo.getId());
        if (isExists) {
            throw new BaseException(StateEnum.ERROR_FORM_DATATPL_KEY_ALREADY_EXISTS.getCode(), String.format(StateEnum.ERROR_FORM_DATATPL_KEY_ALREADY_EXISTS.getText(), dataTemplatePo.getKey()), dataTemplatePo.getKey());
        }
        dataTemplate.save(dataTemplatePo);
		// 数据关联
		bindApp(appId, extPo -> extPo.setDatatemId(dataTemplatePo.getId()));
        return dataTemplatePo.getId();
	}
	
	/**
	 * 流程保存，结果写入result
	 */
	public void saveBpmModeler(ModelerVo data, String appId, APIResult<String> result) throws Exception {
		try {
			String defXml = data.getDefXml();
			Boolean isDeploy = data.isDeploy();
			Boolean newDeploy = data.isNewDeploy();
			String typeId = data.getTypeId();
			String defId = data.getDefId();

			BpmDefinePo bpmDefinition = getFromRequest(typeId, defId, defXml);
			if (isDeploy) {
				String status = bpmDefinition.getStatus();
				// Decides between a new deployment and an update: newDeploy, a blank status or the
				// status "draft" deploy anew; for example, a status of "deploy" with newDeploy
				// false updates the existing definition.
				if (newDeploy || StringUtil.isBlank(status) || status.equals("draft")) {// 新部署
					Pair<Boolean, String> sucDeploy = bpmDefineService.deployNew(bpmDefinition);
					// The first value of the pair is the success flag, and the second is stored as
					// the result data.
					if (sucDeploy.getFirst()) {// 成功
						if (newDeploy) {
							result.setMessage(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.newDeploy"));
						} else {
							result.setMessage(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.deploy"));
						}
						result.setData(sucDeploy.getSecond());
					} else {// 失败
						// On failure the error is written into result instead of being thrown, so
						// the link to the app is still saved below.
						result.setState(StateEnum.ERROR_BPMN.getCode());
						result.setMessage(StateEnum.ERROR_BPMN.getText());
						result.setCause(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.keyExist"));
					}
				} else {// 更新
					bpmDefineService.updateBpmDefinition(bpmDefinition);
					result.setMessage(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.isDeploy"));
				}
			} else { // 保存
				bpmDefineService.saveDraft(bpmDefinition);
				result.setMessage(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.save"));
			}
			// 数据关联
			bindApp(appId, extPo -> extPo.setDefId(bpmDefinition.getDefId()));
			// Replaces any data set by the deploy branch with the definition id.
			result.setData(bpmDefinition.getDefId());
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 数据校验
	 */
	private BpmDefinePo getFromRequest(String typeId, String defId, String defXml) throws Exception {
		String defKey = "";
		String subject = "";
		// With an empty defXml, no parsing or checks happen and defKey and subject stay empty.
		if (StringUtil.isNotEmpty(defXml)) {
			// 验证xml数据，禁止加载外部实体
			SAXReader reader = new SAXReader();
			// These three settings stop the parser from fetching external entities or an external
			// DTD named in the XML.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document doc = reader.read(new StringReader(defXml));
			// The root must have a process child; if it does not, process is null and the next
			// line throws.
			Element process = doc.getRootElement().element("process");
			defKey = process.attributeValue("id"); // key
			// A process with no name attribute takes its key as the name.
			if (BeanUtils.isNotEmpty(process.attribute("name"))) {
				subject = process.attributeValue("name");
			} else {
				subject = defKey;
				// 作保护,对于空的流程名称默认给key
				process.addAttribute("name", subject);
			}

			// 检查
			bpmDefineReader.checkCallActivity(defXml);
			bpmDefineReader.checkSubProcess(defXml);
			bpmDefineReader.checkParallelGateway(defXml);
			bpmDefineReader.checkInclusiveGateway(defXml);
		}

		BpmDefinePo po = bpmDefineRepository.getByDefKey(defKey);
		// The key may only belong to the definition being saved; for example, key "leave" held by
		// defId A while defId B is saved is rejected.
		if (BeanUtils.isNotEmpty(po) && !po.getDefId().equals(defId)) {
			throw new BaseException(StateEnum.ERROR_BPMN_DEFINITION_KEY_EXISTED.getCode(), StateEnum.ERROR_BPMN_DEFINITION_KEY_EXISTED.getText());
		}

		BpmDefinePo bpmDefinition = null;
		if (StringUtil.isNotEmpty(defId)) {
			// The for-update setting covers only this one read and is removed straight after it.
			bpmDefineRepository.setForUpdate();
			bpmDefinition = bpmDefineRepository.getByDefId(defId);
			bpmDefineRepository.removeForUpdate();
		}
		// If there is no defId, or no definition is found for it, a new one with a generated id is
		// built, and the key is set only when one was parsed.
		if (bpmDefinition == null) {
			bpmDefinition = new BpmDefinePo();
			bpmDefinition.setDefId(UniqueIdUtil.getId());
			if (StringUtil.isNotEmpty(defKey)) {
				bpmDefinition.setDefKey(defKey);
			}
		}

		// The name is always overwritten with the parsed name, or with the key when the name was
		// missing.
		bpmDefinition.setName(subject);
		// Only the literal references "&#10;" and "&#13;" are removed; real newline characters
		// stay. A null defXml throws here.
		bpmDefinition.setDefXml(defXml.replaceAll("&#10;", "").replaceAll("&#13;", "")); // 移除换行符
		// An empty typeId keeps the type the definition already had.
		if (StringUtil.isNotEmpty(typeId)) {
			bpmDefinition.setTypeId(typeId);
		}
		bpmDefinition.setDesigner(I18nUtil.getMessage("com.lc.ibps.bpmn.provider.BpmModelerProvider.designer"));
		return bpmDefinition;
	}

}
