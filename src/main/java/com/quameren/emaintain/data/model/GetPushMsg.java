/*
 * Carries a push message's type, id and p value, readable only through getters: there are no
 * setters, so the fields can be filled only by direct field access.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class GetPushMsg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String id;
	private String p;

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getP() {
		return p;
	}

}
