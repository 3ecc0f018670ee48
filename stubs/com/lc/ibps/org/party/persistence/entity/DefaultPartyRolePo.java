// Stand-in for the org module's roles, as held for the signed-in user.
package com.lc.ibps.org.party.persistence.entity;

public class DefaultPartyRolePo {

	private String id;

	public DefaultPartyRolePo(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
