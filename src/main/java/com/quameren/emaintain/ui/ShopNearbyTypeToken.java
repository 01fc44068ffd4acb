/*
 * Captures EntityList<Bussiness> as a full generic type for Gson; the owner field plays no part in
 * it.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

/**
 * 类说明：TypeToken
 */
class ShopNearbyTypeToken extends TypeToken<EntityList<Bussiness>> {

	final ShopNearbyResponseHandler owner;

	ShopNearbyTypeToken(ShopNearbyResponseHandler owner) {
		this.owner = owner;
	}

}
