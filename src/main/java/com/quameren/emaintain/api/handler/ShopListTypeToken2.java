/*
 * Captures the generic type ShopList<CardSupportShop> in a TypeToken subclass so that Gson can
 * rebuild typed entries. The handler is only stored.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.ShopList;
import com.google.gson.reflect.TypeToken;

class ShopListTypeToken2 extends TypeToken<ShopList<CardSupportShop>> {
    final ShopListHandler2 handler;

    ShopListTypeToken2(ShopListHandler2 shoplisthandler) 
    {
        super();
        handler = shoplisthandler;
    }
}
