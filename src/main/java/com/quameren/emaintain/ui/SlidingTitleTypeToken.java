/*
 * Gives Gson the generic type List<SlidingServiceTitle> so each array element becomes a title
 * object; owner is held but takes no part in the type.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.SlidingServiceTitle;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 类说明：标题列表TypeToken
 */
class SlidingTitleTypeToken extends TypeToken<List<SlidingServiceTitle>> {

	final ShopNearbyTitleResponseHandler owner;

	SlidingTitleTypeToken(ShopNearbyTitleResponseHandler owner) {
		this.owner = owner;
	}
}
