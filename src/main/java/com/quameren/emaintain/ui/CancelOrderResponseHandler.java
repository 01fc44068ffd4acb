/*
 * Handles a successful cancel-order HTTP reply. It shows a cancellation toast, sets RESULT_OK on
 * the order detail activity and closes it, so the activity that started it can see that the order
 * changed.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CancelOrderResponseHandler extends BaseHttpHandler {

    final MaintainOrderDetailActivity.OrderDetailView orderDetailPage;

    CancelOrderResponseHandler(MaintainOrderDetailActivity.OrderDetailView orderDetailPage, Activity activity) {
        super(activity);
        this.orderDetailPage = orderDetailPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        ToastUtil.showToastDefault("订单已取消");
        // setResult must run before finish; otherwise the caller would not receive RESULT_OK.
        orderDetailPage.activity.setResult(Activity.RESULT_OK);
        orderDetailPage.activity.finish();
    }

}
