/*
 * Captures the generic type ArrayList<CarTabInfo> so that Gson can parse the home tab list; the
 * handler is only stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.CarTabInfo;

import java.util.ArrayList;

class CarTabInfoListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<CarTabInfo>>
{
	final HomeContentTabsResponseHandler handler;

	CarTabInfoListTypeToken(HomeContentTabsResponseHandler handler)
	{
		this.handler = handler;
	}
}
