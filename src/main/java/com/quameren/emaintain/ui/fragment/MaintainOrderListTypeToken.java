/*
 * Captures EntityList<MaintainOrderListItem> so MaintainOrderHandler can pass it to Gson; the
 * handler reference is only stored.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainOrderListItem;
import com.google.gson.reflect.TypeToken;

class MaintainOrderListTypeToken extends TypeToken<EntityList<MaintainOrderListItem>> {
    final MaintainOrderHandler handler;

    MaintainOrderListTypeToken(final MaintainOrderHandler handler) {
        super();
        this.handler = handler;
    }
}
