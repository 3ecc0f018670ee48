// Stand-in for the org module's roles, as held for the signed-in user.
package com.lc.ibps.org.party.persistence.entity;

public class DefaultPartyRolePo {

	private String id;
	private String name;

	public DefaultPartyRolePo() {
	}

	public DefaultPartyRolePo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
