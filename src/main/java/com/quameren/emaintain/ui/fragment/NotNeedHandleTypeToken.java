/*
 * Supplies the EntityList<CarTestInfo> type that NotNeedHandleResponseHandler parses into; the
 * stored owner is not read by the token.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

// Captures the generic type for Gson deserialization.
class NotNeedHandleTypeToken extends TypeToken<EntityList<CarTestInfo>> {

    final NotNeedHandleResponseHandler owner;

    NotNeedHandleTypeToken(NotNeedHandleResponseHandler owner) {
        this.owner = owner;
    }
}
