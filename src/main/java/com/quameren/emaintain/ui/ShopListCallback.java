/*
 * Receives the shop list requested from the map screen. Unless the activity is finishing, it
 * stores the items as the activity's shops and redraws the markers. moved is cleared on an error,
 * and on a reply that arrives while the activity is not finishing, so another map load can start.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.ShopListHandler2;
import com.quameren.emaintain.data.model.CardSupportShop;
import com.quameren.emaintain.data.model.ShopList;

class ShopListCallback extends ShopListHandler2 { // 加载是否成功回调

    final CarCardSupportShopMapActivity.MapLayout host;

    ShopListCallback(CarCardSupportShopMapActivity.MapLayout host) {
        super();
        this.host = host;
    }

    @Override
    protected void onShopsLoaded(ShopList<CardSupportShop> shops) {
        if (!this.host.activity.isFinishing()) {
            this.host.moved = false;
            this.host.activity.shops = shops.getItems();
            this.host.showShopMarkers();
        }
    }

    @Override
    protected void showToast(String message, int errorCode) {
        super.showToast(message, errorCode);
        this.host.moved = false;
    }
}
