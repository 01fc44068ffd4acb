/*
 * Gives Gson the full generic type EntityList<NewShopListItem> for decoding shop-list responses in
 * BussinessListCallback.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewShopListItem;

class ShopListTypeToken2 extends com.google.gson.reflect.TypeToken<EntityList<NewShopListItem>> {

    final BussinessListCallback owner;

    ShopListTypeToken2(BussinessListCallback owner) {
        this.owner = owner;
    }

}
