/*
 * Opens the buy dialog for the bound mall item when clicked, passing the MallDetail captured when
 * the listener was built.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.model.MallDetail;

class MallDetailActionClickListener implements View.OnClickListener {

    final MallDetailsActivity.MallDetailView mallDetailPage;
    final MallDetail mallDetail;

    MallDetailActionClickListener(MallDetailsActivity.MallDetailView mallDetailPage,
            MallDetail mallDetail) {
        this.mallDetailPage = mallDetailPage;
        this.mallDetail = mallDetail;
    }

    @Override
    public void onClick(View v) {
        mallDetailPage.showBuyDialog(mallDetail);
    }

}
