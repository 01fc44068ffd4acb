/*
 * Shows the outcome of a payment and sends the user onward from it. The activity reads the outcome
 * and the card flags from its launching Intent. It then builds an inner FrameLayout whose
 * constructor inflates the layout, fills the tip text, image and two buttons for the chosen case,
 * and sets up the embedded WebView. On a failed payment the buttons hand a result code back to the
 * caller before closing. On success they close the page or open the order detail, card list or
 * recharge record screens. Links tapped inside the WebView are caught by path and sent to the same
 * navigation helper.
 */
package com.quameren.emaintain.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.utils.DeviceUtils;

import java.lang.reflect.Method;

/**
 * 支付结果页面
 *
 */
public class OrderResultActivity extends BaseBackTitleActivity {

    public static final String TAG = OrderResultActivity.class.getSimpleName();

    /**
     * These extra keys are read in onCreate. A missing boolean extra counts as false, so an Intent
     * without INTENT_KEY_RESULT shows the failure page.
     */
    public static final String INTENT_KEY_RESULT = "INTENT_KEY_RESULT";
    public static final String INTENT_KEY_ORDERID = "orderId";
    public static final String EXTRA_KEY_BUY_CARD = "buycard";
    public static final String EXTRA_KEY_BUY_GASCARD = "buygascard";

    /**
     * Result codes are set only on the failure page: 400 when the user chooses to pay later and
     * 500 when the user chooses to pay again, so the caller can decide what follows.
     */
    public static final int RESULT_LATER_PAY = 400;
    public static final int RESULT_REPAY = 500;

    boolean isSuccess;
    String orderId;
    boolean isFromCard;
    boolean isFromGasCard;

    private OrderResultView mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The flags are read before super.onCreate so they already hold their values if the base
        // class calls the overridden setContentView or setTitleViews from its own onCreate.
        // orderId stays null when the extra is absent and is then passed on as null.
        Intent intent = getIntent();
        orderId = intent.getStringExtra(INTENT_KEY_ORDERID);
        isFromCard = intent.getBooleanExtra(EXTRA_KEY_BUY_CARD, false);
        isSuccess = intent.getBooleanExtra(INTENT_KEY_RESULT, false);
        isFromGasCard = intent.getBooleanExtra(EXTRA_KEY_BUY_GASCARD, false);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        mViewHolder = new OrderResultView(this);
        setContentView(mViewHolder);
    }

    @Override
    protected void setTitleViews() {
        // The title depends only on isSuccess. The back button is hidden, so the close icon on the
        // right is the only title-bar way out.
        title = isSuccess ? " 支付成功" : "支付失败";
        setBackBtnVisibale(false);
        titleRightIMG.setVisibility(View.VISIBLE);
        // 10 dp is converted to pixels for the current density, for example 20 px on a 2.0 density
        // screen, and the icon is padded horizontally only.
        int padding = DeviceUtils.dpToPx(getBaseContext(), 10.0F);
        titleRightIMG.setPadding(padding, 0, padding, 0);
        titleRightIMG.setImageResource(R.drawable.selector_comm_close);
        titleRightIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so the page leaves with the slide-down animation while the
        // screen below appears without one. Every close path, including the buttons, goes through
        // this override.
        overridePendingTransition(0,R.anim.page_anima_down_out);
    }

    class OrderResultView extends FrameLayout {
        final OrderResultActivity activity = OrderResultActivity.this;

        private TextView tipText;
        private Button leftButton;
        private Button rightButton;
        private ImageView tipImage;
        WebView webView;

        /**
         * initViews must run first because setupContent uses the views it looks up. The
         * buttonListener field initializer has already run at this point, because Java runs field
         * initializers before the rest of the constructor body.
         */
        public OrderResultView(Context context) {
            super(context);

            initViews();
            setupContent();
        }

        private void initViews() {
            inflate(getContext(), R.layout.activity_order_result, this);

            tipImage = (ImageView) findViewById(R.id.order_result_tip_img);
            tipText = (TextView) findViewById(R.id.order_result_tip);
            leftButton = (Button) findViewById(R.id.order_result_left_btn);
            rightButton = (Button) findViewById(R.id.order_result_right_btn);
            webView = (WebView) findViewById(R.id.order_result_webview);
        }

        private void setupContent() {

            setupWebView();

            // Three layouts are chosen here. For example, isSuccess true, isFromGasCard false and
            // isFromCard true gives the success image with the card-list label on the left button.
            // With isSuccess false the card flags are ignored and the failure image with the
            // pay-later and pay-again labels shows.
            if (isSuccess) {
                if (isFromGasCard) {
                    tipText.setText("订单正在处理，请注意查收充值短信，或稍后到充值记录中查看充值结果。");
                    // The gas-card case hides the tip image instead of setting one.
                    tipImage.setVisibility(View.GONE);
                    leftButton.setText("返回充值首页");
                    rightButton.setText("查看充值记录");
                } else {
                    tipText.setText("恭喜土豪，付款成功！");
                    tipImage.setImageResource(R.drawable.ic_order_result_ok);
                    if (isFromCard) {
                        leftButton.setText("我的车主卡");
                        rightButton.setText("支付成功");
                    } else {
                        leftButton.setText("关闭");
                        rightButton.setText("查看订单详情");
                    }
                }
            } else {
                tipText.setText("谁能体会有钱花不出去的郁闷？");
                leftButton.setText("稍后支付");
                rightButton.setText("重新支付");
                tipImage.setImageResource(R.drawable.ic_order_result_fail);
            }

            leftButton.setOnClickListener(buttonListener);
            rightButton.setOnClickListener(buttonListener);
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        private void setupWebView() {
            // Gas-card pages hide the WebView and return early, so they get no settings, no
            // JavaScript bridge and no URL load.
            if (isFromGasCard) {
                webView.setVisibility(View.GONE);
                return;
            }
            WebSettings webSettings = webView.getSettings();
            // On API 11 and above pinch zoom is turned on with the on-screen zoom buttons hidden;
            // older versions go through the reflection path instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
            } else {
                enableZoomControls();
            }
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy even if it has expired and only goes to
            // the network when nothing is cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式
            webSettings.setDefaultTextEncodingName("UTF-8"); // 设置编码格式
            webSettings.setJavaScriptEnabled(true); // 可用JS

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The JsParamsHelper object is exposed to page scripts under the name
                // AppJsParamsObj only from API 17, so on older devices pages see no such object.
                webView.addJavascriptInterface(new JsParamsHelper(), "AppJsParamsObj");
            }
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A tapped link whose URL contains one of the two paths is handled
                        // natively, and the method returns true so the WebView does not load it.
                        // Any other link, or an empty one, returns false and loads inside the
                        // WebView as usual.
                        if (!TextUtils.isEmpty(url)) {
                            if (url.contains("/person/promotion")) {
                                openOrderDetail(false);
                                // 返回true，表示拦截，url不会在WebView中加载
                                return true;
                            } else if (url.contains("/person/viewcard")) {
                                openOrderDetail(true);
                                // 返回true，表示拦截，url不会在WebView中加载
                                return true;
                            }
                        }
                        return false;
                    }
                });
            webView.setWebChromeClient(new WebChromeClient());

            String url;
            // The page URL is picked from two flags: isFromCard chooses the card or order page,
            // and ApiConfig chooses the test or production host. That gives four fixed URLs, each
            // passed through UrlUtils.buildUrl before loading.
            if (isFromCard) {
                if (ApiConfig.isTestEnvironment()) {
                    url = "http://test.carcare.example/carcare-app-ws/ws/0.1/urlMapper/rot/09987657";
                } else {
                    url = "http://www.carcare.example/carcare-app-ws/ws/0.1/urlMapper/rot/08068903";
                }
            } else {
                if (ApiConfig.isTestEnvironment()) {
                    url = "http://test.carcare.example/carcare-app-ws/ws/0.1/urlMapper/rot/08777029";
                } else {
                    url = "http://www.carcare.example/carcare-app-ws/ws/0.1/urlMapper/rot/03313313";
                }
            }
            webView.loadUrl(UrlUtils.buildUrl(url));
        }

        private void enableZoomControls() {
            // API 11 以下通过反射获取 WebView 的缩放按钮控制器
            try {
                // Any failure in the reflection lookup or call is caught and only printed, so
                // setupWebView carries on with the remaining settings.
                Class<?> webViewClass = Class.forName("android.webkit.WebView");
                Method method = webViewClass.getMethod("getZoomButtonsController");
                ZoomButtonsController zoomButtonsController  = (ZoomButtonsController) method.invoke(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final void openOrderDetail(boolean isCard) {
            // isCard true opens the card list and returns. Otherwise the order detail screen opens
            // with orderId under the ORDER_ID key. In both cases the result page itself stays open
            // underneath.
            if (isCard) {
                startActivity(new Intent(getContext(), MyCardListActivity.class));
                return;
            }
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            startActivity(intent);
        }

        /**
         * Both buttons share this listener and are told apart by view id.
         */
        private OnClickListener buttonListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.order_result_left_btn:
                        // On success every left-button branch just closes the page. On failure the
                        // result code is set before finish so the caller receives it.
                        if (isSuccess) {
                            if (isFromGasCard) { // 继续充值，返回充值首页
                                finish();
                            } else {
                                if (isFromCard) {
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            setResult(RESULT_LATER_PAY);
                            finish();
                        }
                        break;
                    case R.id.order_result_right_btn:
                        // On success the gas-card and plain-order cases open another screen and
                        // leave this page open under it, while the card case closes the page. On
                        // failure RESULT_REPAY is set before closing.
                        if (isSuccess) {
                            if (isFromGasCard) { // 充值记录
                                Intent intent = new Intent(getContext(), GasCardRechargeRecordActivity.class);
                                startActivity(intent);
                            } else {
                                if (isFromCard) {
                                    finish();
                                } else {
                                    openOrderDetail(false);
                                }
                            }
                        } else {
                            setResult(RESULT_REPAY);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

    }

}
