/*
 * Completes a collected-shop delete once the server call succeeds. After the base handler's own
 * success handling, it removes the shop's stored broadcast view time and then the row at the
 * captured position. The activity and message are passed to BaseHttpHandler.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.dao.ShopBroadcastTimeDao;

import cz.msebera.android.httpclient.Header;

class DeleteResponseHandler extends BaseHttpHandler {

    final CollectShopAdapter adapter;
    final String shopId;
    final int position;

    DeleteResponseHandler(CollectShopAdapter adapter, Activity activity, String message, final String shopId,
            final int position) {
        super(activity, message);
        this.adapter = adapter;
        this.shopId = shopId;
        this.position = position;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        ShopBroadcastTimeDao.deleteByShopId(shopId);
        adapter.removeItem(position);
    }
}
