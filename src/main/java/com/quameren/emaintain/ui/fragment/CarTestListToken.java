/*
 * Supplies Gson with the full generic type EntityList<CarTestInfo>, which CarTestListHandler uses
 * to parse each list reply.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

class CarTestListToken extends TypeToken<EntityList<CarTestInfo>> {
	final CarTestListHandler handler;
	CarTestListToken(CarTestListHandler handler){
		this.handler = handler;
	}
}
