/*
 * Holds a reply's result code as text; unlike its sibling models, it is not Serializable.
 */
package com.quameren.emaintain.data.model;

/**
 * Base of the replies that carry a result "code" ("200" when the request succeeded).
 */
public class Data {
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
