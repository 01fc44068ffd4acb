/*
 * Opens the service order screen for a tapped shop in the support shop list, but only when the
 * list activity has a card id.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.CardSupportShop;

class ShopItemClickListener2 implements AdapterView.OnItemClickListener {

    final CarCardSupportShopListActivity activity;

    ShopItemClickListener2(CarCardSupportShopListActivity carCardSupportShopListActivity) {
        this.activity = carCardSupportShopListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.activity.cardId != null) {
            // The shop is looked up by the row id cast to int, not by position.
            CardSupportShop shop = this.activity.shopAdapter.getShop((int) id);
            Intent intent = new Intent(this.activity, CarCardServiceOrderActivity.class);
            intent.putExtra("cardId", this.activity.cardId);
            intent.putExtra("serviceId", shop.getBusiServiceRelId());
            intent.putExtra("serviceName", this.activity.serviceName);
            intent.putExtra("shop_addr", shop.getAddress());
            intent.putExtra("shop_name", shop.getName());
            // The extras match the map screen's panel except that the list's serviceName is used,
            // and request code 101 tags the result.
            this.activity.startActivityForResult(intent, 101);
        }
    }
}
