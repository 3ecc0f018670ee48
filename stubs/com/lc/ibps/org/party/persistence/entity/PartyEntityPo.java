// Stand-in for the org module's party entities (orgs); kept in IBPS_PARTY_ENTITY.
package com.lc.ibps.org.party.persistence.entity;

/**
 * path is the dot-separated chain of ids from the root down to this entity.
 */
public class PartyEntityPo {

	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
