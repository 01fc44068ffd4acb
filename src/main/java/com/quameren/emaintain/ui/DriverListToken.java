/*
 * Captures List<Driver> as a reflective type, so Gson can build a typed driver list from the reply
 * JSON.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.Driver;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class DriverListToken extends TypeToken<List<Driver>> {
	final DriverListHandler handler;

	DriverListToken(DriverListHandler driverListHandler) {
		this.handler=driverListHandler;
	}
}
