/*
 * Captures EntityList<UserWants> as a TypeToken subclass so Gson can read the full generic type
 * from getType(). The callback field records the creating IWantListCallback.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.UserWants;
import com.google.gson.reflect.TypeToken;

class IWantListTypeToken extends TypeToken<EntityList<UserWants>> {

	final IWantListCallback listCallback;

	IWantListTypeToken(IWantListCallback listCallback) {
		super();
		this.listCallback = listCallback;
	}

}
