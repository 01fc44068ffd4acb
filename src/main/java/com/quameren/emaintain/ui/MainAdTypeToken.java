/*
 * Gson type token for ArrayList<MainAD>. Subclassing TypeToken keeps the generic argument
 * available at runtime for MainAdHandler's parse.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.MainAD;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainAdTypeToken extends TypeToken<ArrayList<MainAD>> {
	final MainAdHandler parent;

	MainAdTypeToken(MainAdHandler parent) {
		super();
		this.parent = parent;
	}
}
