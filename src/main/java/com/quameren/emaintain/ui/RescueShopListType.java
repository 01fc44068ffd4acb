/*
 * Captures the generic type of a list of rescue shops so that Gson can build it from JSON.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.RescueShopListItem;
import com.google.gson.reflect.TypeToken;

class RescueShopListType extends
        TypeToken<EntityList<RescueShopListItem>> {

    /**
     * Holds the callback that created this token.
     */
    final RescueShopCallback owner;

    RescueShopListType(RescueShopCallback owner) {
        super();
        this.owner = owner;
    }
}
