/*
 * Gson type token that captures the generic type EntityList<GasCardRechargeRecordInfo>, so
 * fromJson in the order-list callback builds items of that class.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.google.gson.reflect.TypeToken;

class OrderListTypeToken extends TypeToken<EntityList<GasCardRechargeRecordInfo>> {
    final OrderListCallback callback;

    OrderListTypeToken(OrderListCallback callback) {
        super();
        this.callback = callback;
    }
}
