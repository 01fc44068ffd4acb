/*
 * Routes a click on one ad view to the detail view's openAd, passing the AD item captured when the
 * listener was built.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.AD;

class AdClickListener implements View.OnClickListener {
    final BussinessDetailActivity.DetailView detailView;

    final AD adItem;

    AdClickListener(BussinessDetailActivity.DetailView detailView, AD adItem) {
        this.detailView = detailView;
        this.adItem = adItem;

    }

    @Override
    public void onClick(View v) {
        detailView.openAd(adItem);
    }

}
