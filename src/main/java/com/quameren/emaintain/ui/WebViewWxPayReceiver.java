/*
 * Receives the WeChat Pay return broadcast for the WebView screen. A true wxpay_back_web extra
 * shows the success dialog, and false or a missing extra shows the failure dialog. Broadcasts with
 * any other action are ignored.
 */
package com.quameren.emaintain.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WebViewWxPayReceiver extends BroadcastReceiver {

    final WebViewActivity.WebViewContainer owner;

    WebViewWxPayReceiver(WebViewActivity.WebViewContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.quameren.emaintain.wxapi.WXPayEntryActivity.wxpay_back_web")) {
            if (intent.getBooleanExtra("wxpay_back_web", false)) {
                // A dialog appears only when the WebView has back history; otherwise the result is
                // dropped.
                if (owner.webView.canGoBack()) {
                    owner.showPaySuccessDialog();
                }
            } else {
                if (owner.webView.canGoBack()) {
                    owner.showPayFailDialog();
                }
            }
        }
    }

}
