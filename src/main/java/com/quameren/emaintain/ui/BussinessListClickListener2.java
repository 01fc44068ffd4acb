/*
 * Routes taps on the shop list screen. Back closes the activity, the map button opens the map with
 * the current shops, and the two sort buttons set brandId and reload from page 0. The high-quality
 * tab toggles its checkbox.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.NewShopListItem;

import java.util.ArrayList;

class BussinessListClickListener2 implements View.OnClickListener {

    final ServiceStandardBussinessListActivity.ServiceStandardListView owner;

    BussinessListClickListener2(ServiceStandardBussinessListActivity.ServiceStandardListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_shop_back:
                owner.outer.finish();
                break;
            case R.id.service_shop_select_map:
                // The map opens only after a list has loaded. The items must be an ArrayList for
                // the cast to succeed, and 2222 is passed as the request code.
                if (owner.shopList != null) {
                    ArrayList<NewShopListItem> shopItems = new ArrayList<NewShopListItem>();
                    shopItems = (ArrayList<NewShopListItem>) owner.shopList.getItems();
                    String curService = owner.outer.getIntent().getStringExtra("serviceName");
                    NewMapViewActivity.start2(owner.outer, shopItems, 2222, false, curService, owner.optionIds, owner.outer.getIntent().getStringExtra("service"));

                }
                break;
            case R.id.service_shop_select_money_first:
                owner.brandId = "2";
                owner.requestShops(0);
                break;
            case R.id.service_shop_select_loction_first:
                owner.brandId = "1";
                owner.requestShops(0);
                break;
            case R.id.shop_serv_highQuality_tab:
                // Flipping the checkbox always changes its state, so its checked-change listener
                // runs; the tab itself requests nothing.
                owner.highQualityCheckBox.setChecked(!owner.highQualityCheckBox.isChecked());
                break;
        }
    }

}
