/*
 * Gson type token for MyShopsList<MyCollectedShop>, used by MainMenuShopCallback to parse a
 * generic shop list; the stored owner is not read.
 */
package com.quameren.emaintain.ui.widget2;

import com.quameren.emaintain.data.model.MyCollectedShop;
import com.quameren.emaintain.data.model.MyShopsList;
import com.google.gson.reflect.TypeToken;

class ShopListTypeToken extends TypeToken<MyShopsList<MyCollectedShop>> {
	final MainMenuShopCallback owner;
	ShopListTypeToken(MainMenuShopCallback owner){
		this.owner=owner;
	}

}
