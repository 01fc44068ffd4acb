/*
 * Gson type token capturing ShopList<Bussiness> so ShopListHandler gets typed Bussiness entries.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.ShopList;
import com.google.gson.reflect.TypeToken;

class ShopListTypeToken extends TypeToken<ShopList<Bussiness>> {
    final ShopListHandler handler;

    ShopListTypeToken(ShopListHandler handler) {
        super();
        this.handler = handler;
    }
}
