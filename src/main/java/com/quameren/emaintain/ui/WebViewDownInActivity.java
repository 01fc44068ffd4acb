/*
 * Shows a web page in a full-screen container with its own title text and close button, and closes
 * with a slide-down animation. DownInWebViewContainer inflates the layout, wires pull-to-refresh
 * and the close button, configures the WebView, and loads the url extra after UrlUtils.buildUrl.
 * Page scripts can send page settings as JSON through the "shareInfos" interface. The parsed
 * WebPageInfos then decides whether onRestart reloads the starting url.
 */
package com.quameren.emaintain.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.model.WebPageInfos;
import com.quameren.emaintain.ui.widget2.RefreshWebView;
import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Method;

public class WebViewDownInActivity extends BaseActivityManager {

    public static final String TAG = WebViewDownInActivity.class.getSimpleName();
    public static final String EXTRA_URL = "url";

    protected WebPageInfos pageInfos;
    DownInWebViewContainer webContainer;
    private String url;
    boolean swipeRefreshEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the container is built, because its constructor loads this url; a
        // missing extra makes new String(url) throw.
        url = getIntent().getStringExtra(EXTRA_URL);
        LogUtil.printToStdout(TAG, ">>>>>Url-----===>" + url);
        webContainer = new DownInWebViewContainer(this);
        setContentView(webContainer);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewDownInActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the page has set pageInfos with the force flag.
        if (needForceRefresh()) {
            webContainer.reloadPage();
        }
    }

    protected boolean needForceRefresh() {
        if (pageInfos == null) {
            return false;
        }

        // Only the exact string "1" forces a reload; null and all other values do not.
        return "1".equals(pageInfos.getIsForceRefrsh()) ? true : false;// 1强制刷新
        // 0 不强制刷新
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
        // Applied right after finish so the page leaves with the downward animation and no enter
        // animation for the screen below.
        overridePendingTransition(0, R.anim.page_anima_down_out);
    }

    @Override
    public void onBackPressed() {
        webContainer.goBackOrFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing else needs unregistering here, since this screen registers no receiver.
        releaseWebView();
    }

    /**
     * The WebView is detached from its parent before destroy, and references are cleared so the
     * destroyed view cannot be reached again.
     */
    private void releaseWebView() {
        if (webContainer == null) {
            return;
        }
        if (webContainer.webView != null) {
            webContainer.webView.setVisibility(View.GONE);
            ((ViewGroup) webContainer.webView.getParent()).removeView(webContainer.webView);
            webContainer.webView.destroy();
            webContainer.webView = null;
        }
        if (webContainer.swipeRefreshLayout != null) {
            webContainer.swipeRefreshLayout = null;
        }
        webContainer = null;
    }

    protected class WebAppInterface {
        final WebViewDownInActivity activity = WebViewDownInActivity.this;

        /**
         * Runs on the script bridge thread without posting, since it only assigns pageInfos, which
         * onRestart reads later. Malformed JSON makes Gson throw inside the call and leaves the
         * previous pageInfos in place.
         */
        @JavascriptInterface
        public void getBasePageInfos(String json) {
            Gson gson = new Gson();
            pageInfos = gson.fromJson(json, WebPageInfos.class);
        }

        @JavascriptInterface
        public void isNeedSwipeRefresh(String isNeed) {
            // View changes are posted because this call arrives off the main thread.
            MainThreadHelper.post(new SetLeftEnabledRunnable(this, isNeed));
        }
    }

    /**
     * 内容控件
     */
    class DownInWebViewContainer extends FrameLayout {
        final WebViewDownInActivity activity = WebViewDownInActivity.this;
        RefreshWebView webView;
        TextView titleView;
        SwipeRefreshLayout swipeRefreshLayout;
        /**
         * Created in a field initializer, so it exists before configWebSettings attaches it.
         */
        private WebViewUrlClient webViewClient = new DownInWebViewClient(this);
        private ImageView closeButton;

        /**
         * initViews must run first: loadUrlAndListeners uses every view it looks up.
         */
        public DownInWebViewContainer(Context context) {
            super(context);
            initViews();
            loadUrlAndListeners();
        }

        private void initViews() {
            inflate(WebViewDownInActivity.this, R.layout.activity_web_view_down_in, this);

            titleView = (TextView) findViewById(R.id.web_view_title);
            closeButton = (ImageView) findViewById(R.id.web_view_close);
            webView = (RefreshWebView) findViewById(R.id.rwebview);
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh_layout);
        }

        private void loadUrlAndListeners() {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
            // The close button goes through the same back logic as the back key, so it steps back
            // in page history before closing.
            closeButton.setOnClickListener(new BackClickListener(this));

            configWebSettings();
            String newUrl = UrlUtils.buildUrl(new String(url));
            webView.loadUrl(newUrl);
            LogUtil.printToStdout(TAG, ">>>>>urlWithParams-----===>" + newUrl);

        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        private void configWebSettings() {
            // Skips all setup when the layout has no WebView with that id.
            if (webView != null) {
                WebSettings settings = webView.getSettings();
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                settings.setDefaultTextEncodingName("UTF-8");
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);//启用 DOM 存储 API
                if (Build.VERSION.SDK_INT >= 11) {
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                } else {
                    enableZoomControls();
                }
                // The page reaches these objects as AppJsParamsObj and shareInfos, the same names
                // WebViewActivity uses.
                webView.addJavascriptInterface(new JsParamsHelper(), "AppJsParamsObj");
                webView.addJavascriptInterface(new WebAppInterface(), "shareInfos");
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                webView.setWebViewClient(webViewClient);
                webView.setWebChromeClient(new DownInChromeClient(DownInWebViewContainer.this));
                webView.setDownloadListener(new DownInDownloadListener(DownInWebViewContainer.this));
            }
        }

        private void enableZoomControls() {
            // Reflection failures are caught and printed, so setup carries on without zoom
            // buttons.
            try {
                Class<?> webViewClass = Class.forName("android.webkit.WebView");
                Method method = webViewClass.getMethod("getZoomButtonsController");
                ZoomButtonsController controller = (ZoomButtonsController) method.invoke(this, true);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        /**
         * Loads the freshly built starting url instead of calling reload, so it returns to the
         * first page and rebuilds its parameters; when url is empty nothing is loaded.
         */
        protected void reloadPage() {
            if (!TextUtils.isEmpty(url)) {
                String newUrl = UrlUtils.buildUrl(new String(url));
                webView.loadUrl(newUrl);
                LogUtil.printToStdout(TAG, ">>>>>urlWithParams-----===>" + newUrl);
            }
        }

        /**
         * Steps back in page history and finishes only when no history is left.
         */
        protected void goBackOrFinish() {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                WebViewDownInActivity.this.finish();
            }
        }
    }

}
