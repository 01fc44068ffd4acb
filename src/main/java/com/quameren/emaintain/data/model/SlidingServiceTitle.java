/*
 * Holds an id and a display name. The no-argument constructor leaves both null, while the
 * two-argument constructor sets them in one step.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class SlidingServiceTitle implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

	public SlidingServiceTitle() {
	}

	public SlidingServiceTitle(String id, String name) {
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
