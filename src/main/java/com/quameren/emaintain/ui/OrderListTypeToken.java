/*
 * Gives Gson the full generic type EntityList<MaintainOrderListItem> for parsing the order list.
 * The stored handler field is never read here.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainOrderListItem;
import com.google.gson.reflect.TypeToken;

class OrderListTypeToken extends TypeToken<EntityList<MaintainOrderListItem>> {

    final MaintainOrderListResponseHandler orderListPage;

    OrderListTypeToken(MaintainOrderListResponseHandler orderListPage) {
        this.orderListPage = orderListPage;
    }

}
