/*
 * Subclassing TypeToken captures List<ServiceListItem> as a full generic type that Gson can use to
 * decode a JSON array.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.ServiceListItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ServiceListTypeToken extends TypeToken<List<ServiceListItem>> {
    final ServiceListResponseHandler2 handler;

    ServiceListTypeToken(ServiceListResponseHandler2 handler) {
        super();
        this.handler = handler;
    }
}
