/*
 * Captures EntityList<GasStation> for Gson in GasStationListHandler; the handler reference is only
 * stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasStation;
import com.google.gson.reflect.TypeToken;

class GasStationListTypeToken2 extends TypeToken<EntityList<GasStation>> {
    final GasStationListHandler handler;

    GasStationListTypeToken2(final GasStationListHandler handler) {
        super();
        this.handler = handler;
    }
}
