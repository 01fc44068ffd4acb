/*
 * Gson type token capturing EntityList<NewShopListItem> so NewShopListHandler's decode keeps the
 * generic item type.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewShopListItem;
import com.google.gson.reflect.TypeToken;

class NewShopListTypeToken extends TypeToken<EntityList<NewShopListItem>> {
    final NewShopListHandler handler;

    NewShopListTypeToken(NewShopListHandler handler) {
        super();
        this.handler = handler;
    }
}
