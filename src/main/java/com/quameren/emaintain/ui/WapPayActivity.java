/*
 * Runs a web payment page in a WebView and turns the page the user leaves from into an activity
 * result. The payment URL and the success and failure URL prefixes come from intent extras;
 * WapPayView loads the payment URL at once and classifies the current URL. Back handling checks in
 * order: a cashier or success page returns RESULT_OK, a failure page returns RESULT_NOT_FOUND,
 * otherwise the WebView steps back through its history. Once history runs out the activity closes,
 * reporting RESULT_BAD_REQUEST only when showErrorResult is set.
 */
package com.quameren.emaintain.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.LogUtil;

/**
 * 支付宝网页支付<br>
 * 传参： EXTRA_KEY_PAYINFOS 支付信息url EXTRA_KEY_RESULT_OK_URL 支付成功的url
 * EXTRA_KEY_RESULTFAIL_URL 支付失败的url<br>
 * 
 */
public class WapPayActivity extends BaseActivityManager {
    /** 手机支付地址 串 */
    public static final String EXTRA_PAY_INFOS = "EXTRA_KEY_PAYINFOS";
    /** 成功的url串 */
    public static final String EXTRA_RESULT_OK_URL = "EXTRA_KEY_RESULT_OK_URL";
    /** 失败的url串 */
    public static final String EXTRA_RESULT_FAIL_URL = "EXTRA_KEY_RESULTFAIL_URL";
    /**
     * Result code for leaving with no history left while showErrorResult is set.
     */
    public static final int RESULT_BAD_REQUEST = 400;
    /**
     * Result code for leaving from a failure page.
     */
    public static final int RESULT_NOT_FOUND = 404;
    public static final String TAG = WapPayActivity.class.getSimpleName();
    /**
     * Never set in this class; when true, leaving after the history is exhausted reports
     * RESULT_BAD_REQUEST.
     */
    boolean showErrorResult;
    private String payInfos;
    private String resultOkUrl;
    private String resultFailUrl;
    private WapPayView payView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All three extras are read before the view is built, because WapPayView loads payInfos as
        // soon as it is constructed and the URL checks use the other two; each extra must be a
        // String or the cast throws ClassCastException.
        payInfos = (String) getIntent().getSerializableExtra(EXTRA_PAY_INFOS);
        resultOkUrl = (String) getIntent().getSerializableExtra(EXTRA_RESULT_OK_URL);
        resultFailUrl = (String) getIntent().getSerializableExtra(EXTRA_RESULT_FAIL_URL);
        super.onCreate(savedInstanceState);
        payView = new WapPayView(this);
        setContentView(payView);

    }

    @Override
    public void onBackPressed() {
        LogUtil.debug(TAG, "onBackPressed() -> cur url:" + payView.currentUrl());
        // The checks are ordered: on a cashier or success page the screen closes with RESULT_OK
        // even if the WebView still has history.
        if (payView.isCashierUrl()) {
            setResult(RESULT_OK);
            super.onBackPressed();
        } else if (payView.isFailResultUrl()) {
            setResult(RESULT_NOT_FOUND);
            super.onBackPressed();
        } else if (payView.canGoBack()) {
            payView.goBackPage();
        } else {
            // Without showErrorResult no result is set here, so the caller gets whatever was set
            // before, by default RESULT_CANCELED.
            if (showErrorResult) {
                setResult(RESULT_BAD_REQUEST);
            }
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payView.isCashierUrl()) {
                setResult(RESULT_OK);
            } else if (payView.isFailResultUrl()) {
                setResult(RESULT_NOT_FOUND);
            } else if (payView.canGoBack()) {
                payView.goBackPage();
                // Returns at once so the activity stays open on the previous page.
                return true;
            } else {
                if (showErrorResult) {
                    setResult(RESULT_BAD_REQUEST);
                }
            }
            finish();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    /**
     * 支付宝自带网页支付回调
     * 
     */
    class WapPayView extends FrameLayout {
        final WapPayActivity activity = WapPayActivity.this;

        ProgressBar progressBar;
        /** 成功支付关闭 */
        private final String successCloseUrl = "http://com.quameren.emaintain/aliWapPayResult/successClose";

        /** 重选支付方式 */
        private final String reSelectChannelUrl = "http://com.quameren.emaintain/aliWapPayResult/reSelectPayChanel";
        /** 重新支付 */
        private final String repayUrl = "http://com.quameren.emaintain/aliWapPayResult/repay";

        /** 查看订单 */
        private final String orderReviewUrl = "http://com.quameren.emaintain/aliWapPayResult/orderReview";

        private final String loginFreePrefix = "http://w2l/?presentType=1&needLogin=0&androidName=25&iosName=CRecorderViewController";

        private final String loginRequiredPrefix = "http://w2l/?presentType=1&needLogin=1&androidName=36";

        private final String cashierPayUrl = "https://mclient.alipay.com/h5/cashierPay.htm";

        private final String cashierSafeUrl = "https://mclient.alipay.com/h5/cashierSafeprotectSms.htm";

        private WebView webView;

        public WapPayView(Context context) {
            super(context);
            initViews();
            setupWebView();
        }

        private void initViews() {
            View.inflate(WapPayActivity.this, R.layout.activity_main_ad_detail, this);
            webView = (WebView) findViewById(R.id.main_ad_detail_webview);
            progressBar = (ProgressBar) findViewById(R.id.main_ad_detail_loading);
        }

        @SuppressLint("SetJavaScriptEnabled")
        private void setupWebView() {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");

            webView.setWebViewClient(new WapPayWebViewClient(this));
            // payInfos is loaded as the starting URL; navigation from then on goes through
            // WapPayWebViewClient.
            webView.loadUrl(payInfos);

        }

        /**
         * Tells the user the result page failed to load, so the payment state is unknown, and
         * offers the order list; the button handling is in WapPayDialogListener.
         */
        final void showResultLoadError() {
            DialogUtils.showDialog(getContext(), false, false)//
                    .setMessage("支付结果页面加载失败，无法确定订单支付状态，您可以前往订单列表页面查看。")//
                    .setOkButton("前往")//
                    .setCancelButton("取消")//
                    .setCallback(new WapPayDialogListener(this));
        }

        /**
         * 启动订单列表
         * 
         * @param orderListType
         *            订单列表类型
         */
        protected void openOrderList(String orderListType) {
            // Opens the order list with the given type passed as the orderListType extra.
            Intent intent = new Intent(getContext(), OrderListActivity.class);
            intent.putExtra("orderListType", orderListType);
            startActivity(intent);
        }

        /**
         * True when the current URL starts with either result prefix; a missing or empty URL gives
         * false.
         */
        public boolean isResultUrl() {
            String url = webView.getUrl();
            return !TextUtils.isEmpty(url)
                    && (url.startsWith(resultOkUrl) || url.startsWith(resultFailUrl));

        }

        /**
         * Matches the success prefix or either of the two cashier pages, so leaving from any of
         * them counts as success in the back handling.
         */
        public boolean isCashierUrl() {
            String url = webView.getUrl();
            boolean iscashierUrl = false;
            if (TextUtils.isEmpty(url)) {
                iscashierUrl = false;
            } else {
                LogUtil.debug("dddd", "----url" + url);
                if (url.startsWith(resultOkUrl) || url.startsWith(cashierPayUrl) || url.startsWith(cashierSafeUrl)) {
                    iscashierUrl = true;
                } else {
                    iscashierUrl = false;
                }
            }
            return iscashierUrl;

        }

        /**
         * True only when the current URL starts with the failure prefix; a missing or empty URL
         * gives false.
         */
        public boolean isFailResultUrl() {
            String url = webView.getUrl();
            boolean iscashierUrl = false;
            if (TextUtils.isEmpty(url)) {
                iscashierUrl = false;
            } else {
                LogUtil.debug("dddd", "----url" + url);
                if (url.startsWith(resultFailUrl)) {
                    iscashierUrl = true;
                } else {
                    iscashierUrl = false;
                }
            }
            return iscashierUrl;

        }

        private void goBackPage() {
            webView.goBack();

        }

        public boolean canGoBack() {
            return webView.canGoBack();
        }

        public String currentUrl() {
            return webView.getUrl();
        }

    }
}
