/*
 * Captures EntityList<CardSupportShop> as a Gson TypeToken, so the element type survives erasure
 * when shop replies are parsed.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

class ShopListTypeToken extends TypeToken<EntityList<CardSupportShop>> {
    final ShopListResponseHandler2 handler;

    ShopListTypeToken(ShopListResponseHandler2 handler) {
        super();
        this.handler = handler;
    }
}
