/*
 * Captures the generic type EntityList<GasStation> for Gson, which cannot read type arguments from
 * a class literal; the handler is only stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasStation;

class GasStationListTypeToken extends com.google.gson.reflect.TypeToken<EntityList<GasStation>>
{
	final GasStationListResponseHandler handler;

	GasStationListTypeToken(GasStationListResponseHandler handler)
	{
		this.handler = handler;
	}
}
