package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.ShopList;
import com.google.c.c.a_2;

class ShopListTypeToken extends a_2<ShopList<Bussiness>> {
    final ShopListHandler handler;

    ShopListTypeToken(ShopListHandler handler) {
        super();
        this.handler = handler;
    }
}
