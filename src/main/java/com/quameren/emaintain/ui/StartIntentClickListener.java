package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.utils.IntentUtils;

class StartIntentClickListener implements View.OnClickListener {

    final MaintainOrderDetailActivity.OrderDetailView orderDetailPage;
    final String url;

    StartIntentClickListener(MaintainOrderDetailActivity.OrderDetailView orderDetailPage, String url) {
        this.orderDetailPage = orderDetailPage;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The url is fixed when the listener is built; IntentUtils turns it into the intent that
        // is started.
        orderDetailPage.activity.startActivity(IntentUtils.buildIntent(url));
    }

}
