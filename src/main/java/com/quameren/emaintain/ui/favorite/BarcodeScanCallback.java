/*
 * Handles the shop lookup that follows scanning a shop code. When the reply has a non-empty
 * showUrl it opens that page; otherwise it asks whether to enter the shop whose id the reply
 * gives.
 */
package com.quameren.emaintain.ui.favorite;

import android.app.Activity;
import android.text.TextUtils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class BarcodeScanCallback extends BaseHttpHandler {

    final Activity activity;

    /**
     * The first activity and the title go to BaseHttpHandler; targetActivity is where the page or
     * dialog is shown.
     */
    BarcodeScanCallback(Activity context, String title, Activity targetActivity) {
        super(context, title);
        activity = targetActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
        try {
            String showUrl = json.getString("showUrl");
            if (TextUtils.isEmpty(showUrl)) {
                String shopId = json.getString("id");
                BarcodeScanHelper.showEnterShopDialog(activity, shopId);
            } else {
                WebViewActivity.start(activity, showUrl);
            }
        } catch (JSONException e) {
            LogUtil.error("BarcodeScanUtils", e);
        }
    }
    
}
