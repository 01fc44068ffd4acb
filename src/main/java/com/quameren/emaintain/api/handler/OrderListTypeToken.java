/*
 * Gson type token capturing EntityList<OrderListItem>, letting OrderListHandler decode the generic
 * wrapper with typed items.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;
import com.google.gson.reflect.TypeToken;

class OrderListTypeToken extends TypeToken<EntityList<OrderListItem>> {
    final OrderListHandler handler;

    OrderListTypeToken(OrderListHandler handler) {
        super();
        this.handler = handler;
    }
}
