package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.utils.PhoneIntents;

class StartIntentClickListener implements View.OnClickListener {

    final MaintainOrderDetailActivity.OrderDetailView orderDetailPage;
    final String url;

    StartIntentClickListener(MaintainOrderDetailActivity.OrderDetailView orderDetailPage, String url) {
        this.orderDetailPage = orderDetailPage;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The number is fixed when the listener is built; it opens the dialer with it filled in.
        orderDetailPage.activity.startActivity(PhoneIntents.dialIntent(url));
    }

}
