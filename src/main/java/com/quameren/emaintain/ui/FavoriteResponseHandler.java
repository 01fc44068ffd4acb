/*
 * Handles the response to adding the shop to favourites. On success it marks the detail as
 * collected, adds one to the shown count, sets the shared collection-changed flag and records a
 * broadcast time of 0 for the shop. Both the success path and the toast path reset dataRequested.
 */
package com.quameren.emaintain.ui;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.dao.ShopBroadcastTimeDao;
import com.quameren.emaintain.ui.favorite.UiFlags;

class FavoriteResponseHandler extends BaseHttpHandler {
    final BussinessDetailActivity.DetailView detailView;

    FavoriteResponseHandler(BussinessDetailActivity.DetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        detailView.setCollected(true);
        detailView.detail.setIsCollection("1");
        detailView.updateCollectCount(1);
        detailView.dataRequested = false;
        UiFlags.collectionChanged = true;

        ShopBroadcastTimeDao.insertBroadcastTime(detailView.activity.business.getId(), 0L);
    }

    @Override
    protected void showToast(String msg, int type) {
        super.showToast(msg, type);

        detailView.dataRequested = false;
    }

}
