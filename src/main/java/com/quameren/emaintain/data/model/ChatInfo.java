/*
 * Serializable bean holding a username and a password as plain strings, and nothing here encodes
 * or hides the password when it is stored or serialized.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ChatInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;
	private String password;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
