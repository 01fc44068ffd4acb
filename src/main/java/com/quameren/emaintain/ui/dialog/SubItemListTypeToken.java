/*
 * Gson type token for an ArrayList of CarServiceSubItem. Subclassing captures the generic type, so
 * fromJson builds typed elements instead of generic maps.
 */
package com.quameren.emaintain.ui.dialog;

import com.quameren.emaintain.data.model.CarServiceSubItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SubItemListTypeToken extends TypeToken<ArrayList<CarServiceSubItem>> {
    final ServiceListHandler owner;

    SubItemListTypeToken(ServiceListHandler owner) {
        super();
        this.owner = owner;
    }
}
