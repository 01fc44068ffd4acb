/*
 * Drives the WapPayActivity payment page. A progress bar shows while each page loads, and load
 * errors are reported to the view. Every navigation is intercepted: fixed callback URLs finish the
 * screen with a result, restart payment, or open another screen, and all other URLs load in the
 * same WebView. The showErrorResult flag set for repay is consumed on the next page finish.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quameren.emaintain.utils.LogUtil;

class WapPayWebViewClient extends WebViewClient {

    final WapPayActivity.WapPayView owner;

    WapPayWebViewClient(WapPayActivity.WapPayView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.debug(WapPayActivity.TAG, "onPageStarted() -> cur url:" + url);
        super.onPageStarted(view, url, favicon);
        // Shown on every page start and hidden again in onPageFinished.
        owner.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.progressBar.setVisibility(View.GONE);
        // After a repay reload, history is cleared once the reloaded page finishes. The flag is
        // then reset, so this happens once per repay.
        if (owner.activity.showErrorResult) {
            view.clearHistory();
            owner.activity.showErrorResult = false;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The view shows its load-error result on any reported error.
        owner.showResultLoadError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        //支付宝wap支付结果回调地址
        if (url.equals("http://com.quameren.emaintain/aliWapPayResult/successClose")) {
            // successClose finishes the screen with RESULT_OK.
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        } else if (url.equals("http://com.quameren.emaintain/aliWapPayResult/reSelectPayChanel")) {
            // reSelectPayChanel finishes the screen with WapPayActivity.RESULT_BAD_REQUEST instead
            // of RESULT_OK.
            owner.activity.setResult(WapPayActivity.RESULT_BAD_REQUEST);
            owner.activity.finish();
        } else if (url.equals("http://com.quameren.emaintain/aliWapPayResult/repay")) {
            // The flag is set before the reload so that onPageFinished clears history afterwards.
            // Index 0 is the oldest entry in the back/forward list.
            owner.activity.showErrorResult = true;
            WebBackForwardList forwardList = view.copyBackForwardList();
            WebHistoryItem historyItem = forwardList.getItemAtIndex(0);
            view.loadUrl(historyItem.getUrl());
        } else if (url.equals("http://com.quameren.emaintain/aliWapPayResult/orderReview")) {
            // orderReview opens order list "1", then finishes with RESULT_OK.
            owner.openOrderList("1");
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        } else if (url.startsWith("http://w2l/?presentType=1&needLogin=0&androidName=25&iosName=CRecorderViewController")) {
            // These two cases use startsWith, so extra parameters after the fixed prefix still
            // match.
            Intent intent = new Intent(owner.activity, MyCardListActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        } else if (url.startsWith("http://w2l/?presentType=1&needLogin=1&androidName=36")) {
            Intent intent = new Intent(owner.activity, GasCardRechargeRecordActivity.class);
            owner.activity.startActivity(intent);
            owner.activity.setResult(Activity.RESULT_OK);
            owner.activity.finish();
        } else {
            view.loadUrl(url);
        }
        // Returning true for every URL means the WebView never navigates by itself; unmatched URLs
        // are loaded explicitly above.
        return true;
    }

}
