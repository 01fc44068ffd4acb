/*
 * Captures ArrayList<MainAD> as a reflective type, so Gson can build typed ad lists from the
 * mall's JSON array reply.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.MainAD;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MainAdListToken extends TypeToken<ArrayList<MainAD>> {
	final MainAdListHandler handler;

	MainAdListToken(MainAdListHandler mainAdListHandler) {
		this.handler=mainAdListHandler;
	}
}
