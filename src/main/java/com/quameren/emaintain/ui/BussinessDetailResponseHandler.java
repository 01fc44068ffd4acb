/*
 * Receives the business detail response for the detail view, stores it and redraws the screen. It
 * then opens whatever the launching business data points at: a service intro, a package list, or
 * else the guide showcase. On a failure message it clears the loading flag and shows the error
 * layout if it is not already marked as shown.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.api.handler.BussinessDetailHandler;
import com.quameren.emaintain.data.model.BussinessDetail;

class BussinessDetailResponseHandler extends BussinessDetailHandler {
    final BussinessDetailActivity.DetailView detailView;
    final boolean refreshFlag;

    BussinessDetailResponseHandler(BussinessDetailActivity.DetailView detailView, boolean refreshFlag) {
        this.detailView = detailView;
        this.refreshFlag = refreshFlag;

    }

    @Override
    protected void onBussinessDetailLoaded(BussinessDetail busDetail) {
        detailView.loadingData = false;

        // Results that arrive after the activity has started finishing are dropped; loadingData
        // was already cleared above.
        if (detailView.activity.isFinishing()) {
            return;
        }
        // Coming back from the error layout, loadError is cleared and the error layout is swapped
        // for the content.
        if (!detailView.contentLayout.isShown()) {
            detailView.loadError = false;

            detailView.loadErrLayout.setVisibility(View.GONE);
            detailView.contentLayout.setVisibility(View.VISIBLE);
        }
        detailView.detail = busDetail;
        detailView.showMedalIfNeeded();

        detailView.refreshDetail(refreshFlag);

        String busServiceRelId = detailView.activity.business.getBusiServiceRelId();
        String pkgServiceId = detailView.activity.business.getPkgServiceId();
        // When both ids are set, the service intro is chosen over the package list.
        if (!TextUtils.isEmpty(busServiceRelId)) {
            detailView.showServiceIntro(busServiceRelId);
        } else if (!TextUtils.isEmpty(pkgServiceId)) {
            detailView.requestPkgServiceList(pkgServiceId);
        } else {
            detailView.showGuideShowcase();
        }
    }

    @Override
    protected void showToast(String msg, int type) {
        super.showToast(msg, type);

        detailView.loadingData = false;

        if (!detailView.loadError && failed) {
            detailView.showLoadError();
        }
    }

}
