/*
 * Opens the mall item's award URL in the in-app web view when the bound view is clicked. It does
 * nothing when that URL is null or empty.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.data.model.MallDetail;

class AwardUrlClickListener implements View.OnClickListener {

    final MallDetailsActivity.MallDetailView mallDetailPage;
    final MallDetail mallDetail;

    AwardUrlClickListener(MallDetailsActivity.MallDetailView mallDetailPage,
            MallDetail mallDetail) {
        this.mallDetailPage = mallDetailPage;
        this.mallDetail = mallDetail;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true for both null and zero length, so WebViewActivity is never
        // started without a URL.
        if (!TextUtils.isEmpty(mallDetail.getAwardAcquireUrl())) {
            WebViewActivity.start(mallDetailPage.activity, mallDetail.getAwardAcquireUrl());
        }
    }

}
