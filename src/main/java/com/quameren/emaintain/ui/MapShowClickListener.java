/*
 * Handles the map screen's shop panel. Tapping the shadow hides the panel and the shadow. Tapping
 * the panel opens the service order screen for the selected shop.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CardSupportShop;

class MapShowClickListener implements View.OnClickListener {
    final CarCardSupportShopMapActivity.MapLayout host;

    MapShowClickListener(CarCardSupportShopMapActivity.MapLayout host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mapshow_shadow:
                this.host.bottomLayout.setVisibility(View.GONE);
                this.host.shadowView.setVisibility(View.GONE);
                break;
            case R.id.mapshow_btm_lay:
                // Nothing opens without a card id. The shop is taken from pendingIndex, which
                // MarkerClickListener2 sets when a marker is tapped, so the panel must have been
                // opened that way.
                if (this.host.activity.cardId != null) {
                    CardSupportShop shop = (CardSupportShop) this.host.activity.shops.get(this.host.pendingIndex);
                    Intent intent = new Intent(this.host.activity, CarCardServiceOrderActivity.class);
                    intent.putExtra("cardId", this.host.activity.cardId);
                    intent.putExtra("serviceId", shop.getBusiServiceRelId());
                    intent.putExtra("serviceName", this.host.activity.title);
                    intent.putExtra("shop_addr", shop.getAddress());
                    intent.putExtra("shop_name", shop.getName());
                    // The shop's service id, address and name, plus the activity title, are passed
                    // as extras. Request code 101 tags the result that comes back.
                    this.host.activity.startActivityForResult(intent, 101);
                }
                break;
        }
    }
}
