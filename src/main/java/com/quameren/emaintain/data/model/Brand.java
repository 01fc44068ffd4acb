/*
 * Serializable brand bean holding an id, a logo and a name. The two-argument constructor sets the
 * id and name and leaves the logo null.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class Brand implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String logo;
	private String name;

	public Brand() {
	}

	public Brand(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
