/*
 * Captures the generic type EntityList<GasCardListData> for Gson, which needs a TypeToken subclass
 * to keep the element type at runtime.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasCardListData;
import com.google.gson.reflect.TypeToken;

class GasCardListTypeToken extends TypeToken<EntityList<GasCardListData>> {
    final GasCardListLoadHandler owner;

    GasCardListTypeToken(final GasCardListLoadHandler gasCardListLoadHandler) {
        super();
        this.owner = gasCardListLoadHandler;
    }
}
