/*
 * Opens the detail screen for the rescue shop that was tapped.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.data.model.RescueShopListItem;

class RescueShopClickListener implements AdapterView.OnItemClickListener {

    final RescueActivity.ShopListView owner;

    RescueShopClickListener(RescueActivity.ShopListView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        RescueShopListItem shop;
        // Header rows shift the positions. With a banner, position 3 reads item 1. Without one, it
        // reads item 2.
        if (owner.adBanner != null) {
            shop = owner.adapter.getItemAt(position - 2);
        } else {
            shop = owner.adapter.getItemAt(position - 1);
        }
        // A null item, such as a header tap, opens nothing.
        if (shop != null) {
            owner.openDetail(shop.getId());
        }
    }
}
