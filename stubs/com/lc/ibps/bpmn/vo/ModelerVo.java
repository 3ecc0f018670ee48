// Stand-in for the process engine's modeler request (definition XML and what to do with it).
package com.lc.ibps.bpmn.vo;

public class ModelerVo {

	private String defXml;
	private String typeId;
	private String defId;
	private Boolean deploy;
	private Boolean newDeploy;

	public String getDefXml() {
		return defXml;
	}

	public void setDefXml(String defXml) {
		this.defXml = defXml;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getDefId() {
		return defId;
	}

	public void setDefId(String defId) {
		this.defId = defId;
	}

	public Boolean isDeploy() {
		return deploy;
	}

	public void setDeploy(Boolean deploy) {
		this.deploy = deploy;
	}

	public Boolean isNewDeploy() {
		return newDeploy;
	}

	public void setNewDeploy(Boolean newDeploy) {
		this.newDeploy = newDeploy;
	}
}
