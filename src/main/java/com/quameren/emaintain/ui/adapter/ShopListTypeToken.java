/*
 * Subclassing Gson's TypeToken captures EntityList<CardSupportShop>, so getType returns the full
 * generic type used to parse shop lists.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

class ShopListTypeToken extends TypeToken<EntityList<CardSupportShop>> {
    final ShopQueryResponseHandler handler;
    ShopListTypeToken(ShopQueryResponseHandler handler) {
        this.handler = handler;
    }
}
