/*
 * Captures the ArrayList<CarTabInfo> type for Gson through a TypeToken subclass; the handler
 * reference is only stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.CarTabInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CarTabInfoListToken extends TypeToken<ArrayList<CarTabInfo>> {
	final CarTabInfoHandler handler;
	CarTabInfoListToken(CarTabInfoHandler handler){
		this.handler = handler;
	}
}
