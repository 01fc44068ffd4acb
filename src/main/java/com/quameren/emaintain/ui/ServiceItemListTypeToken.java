/*
 * Captures the generic type List<FifthLvServiceItem> so Gson can deserialise the service list
 * array into that element type.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.FifthLvServiceItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ServiceItemListTypeToken extends TypeToken<List<FifthLvServiceItem>> {
    final ServiceListResponseHandler owner;

    ServiceItemListTypeToken(ServiceListResponseHandler owner) {
        this.owner = owner;
    }
}
