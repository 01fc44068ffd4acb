/*
 * Shows one web page in a pull-to-refresh web view, taking its address from the first CarTabInfo
 * passed in or restored from saved state. onCreateView inflates the layout once, then binds the
 * views and sets up the web view with its clients and the "shareInfos" script bridge. refresh
 * loads pageUrl only when the view exists, the fragment is shown and the URL is non-empty, and
 * onResume calls it on every resume. The tab list goes into the saved state and comes back in
 * onViewStateRestored, and onDestroy detaches and destroys the web view.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarTabInfo;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.widget2.RefreshWebView;

import java.io.Serializable;
import java.util.List;

public class MainCenterFragment extends BaseFragment {

    /**
     * Built from ApiConfig.currentHost when the class is initialised, so a later change to the
     * host does not change this constant.
     */
    public static final String SAFE_ORDER_URL = "http://" + ApiConfig.currentHost + "/yangchebao-pubweb/baoxian/mySafeOrder.html";
    private RefreshWebView webView;
    private View rootView;
    private String currentUrl;
    private String tag;
    private String extra;
    private TextView titleRightView;

    /**
     * Created with the fragment itself; configureWebView later gives it the loading bar before
     * installing it on the web view.
     */
    private com.quameren.emaintain.ui.favorite.WebViewUrlClient webViewClient = new MainCenterWebViewClient(this);

    private View.OnClickListener titleClickListener = new MainCenterClickListener(this);
    private List<CarTabInfo> tabInfos;
    private String pageUrl;
    SwipeRefreshLayout refreshLayout;
    private ProgressBar loadingBar;
    private View noDataView;
    private TextView noDataTip;
    private ImageView noDataIcon;
    private CommLoadErrLayout errorLayout;
    private boolean loaded = false;

    public MainCenterFragment() {
    }

    /**
     * Only the first tab's URL is used; with a null or empty list, pageUrl and tabInfos stay null
     * and refresh does nothing until setPageUrl or a state restore supplies a URL.
     */
    @SuppressLint("ValidFragment")
    public MainCenterFragment(List<CarTabInfo> tabInfos) {
        if (tabInfos != null && !tabInfos.isEmpty()) {
            this.pageUrl = tabInfos.get(0).getPageUrl();
            this.tabInfos = tabInfos;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is kept for the fragment's lifetime, but initViews and
        // configureWebView still run on every call, so listeners and clients are bound again each
        // time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_make_money, container, false);
        }

        initViews(rootView);
        configureWebView();

        return rootView;
    }

    private void initViews(View view) {

        //webview
        webView = (RefreshWebView) view.findViewById(R.id.webview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh_layout);
        loadingBar = (ProgressBar) view.findViewById(R.id.insurance_loading_bar);

        //other
        titleRightView = (TextView) view.findViewById(R.id.insurance_titlebar_rtv);
        titleRightView.setOnClickListener(titleClickListener);

        //error_layout
        errorLayout = (CommLoadErrLayout) view.findViewById(R.id.make_money_errlay);

        //NoDataLayout
        noDataView = view.findViewById(R.id.comm_nodata_root);
        noDataTip = (TextView) view.findViewById(R.id.comm_nodata_tip);
        noDataIcon = (ImageView) view.findViewById(R.id.comm_nodata_icon);
        noDataIcon.setImageResource(R.drawable.bg_no_result);


        //refresh listener
        refreshLayout.setOnRefreshListener(new MainCenterRefreshListener(this));

    }

    private void loadTabData() {

        // The login state goes to the server as the string "1" or "0", and the reply goes to
        // CarTabInfoHandler, which holds this fragment.
        ApiClient.SINGLETON.getCarTabInfos(UserSessionManager.getUserInfoId(),
                UserSessionManager.isLoggedIn() ? 1 + "" : "0" + "", new CarTabInfoHandler(this));
    }

    private void configureWebView() {

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置WebView支持缩放
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("UTF-8");

        //弃用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        loadingBar.setVisibility(View.VISIBLE);
        webViewClient.setProgressBar(loadingBar);
        webView.setWebViewClient(webViewClient);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page scripts reach ShareJsInterface under the name "shareInfos", so this name must match
        // the one the page calls.
        webView.addJavascriptInterface(new ShareJsInterface(), "shareInfos");
        webView.setOnLongClickListener(new MainCenterLongClickListener(this));

        webView.setWebChromeClient(new MainCenterChromeClient(this));

        webView.setWebViewListener(new MainCenterWebViewListener(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Becoming visible only asks for tab data, and only while a network is available; it does
        // not call refresh itself.
        if (!hidden && NetworkUtils.isNetworkAvailable(getActivity())) {
            loadTabData();
        }

    }

    private void loadUrl(String url) {

        webView.loadUrl(UrlUtils.buildUrl(url));
    }

    @Override
    public void onResume() {
        super.onResume();

        refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabInfos != null) {
        }
        // Stored under the key that onViewStateRestored reads back; a null list is stored as null,
        // and a non-null list must be a Serializable implementation or this cast throws.
        outState.putSerializable("ListCarTabInfos", (Serializable) tabInfos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    /**
     * The rootView guard makes a second call do nothing. The web view is removed from its parent
     * before destroy so it no longer belongs to the view tree.
     */
    private void releaseWebView() {
        if (rootView != null) {

            if (webView != null) {
                webView.setVisibility(View.GONE);
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }

            if (refreshLayout != null) {
                refreshLayout = null;
            }

            rootView = null;
        }
    }

    @Override
    public void onViewStateRestored(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            tabInfos = (List<CarTabInfo>) savedInstanceState.getSerializable("ListCarTabInfos");
            // A URL already set by the constructor or setPageUrl takes priority; only an empty one
            // is filled from the restored first tab.
            if (TextUtils.isEmpty(pageUrl) && tabInfos != null && !tabInfos.isEmpty()) {
                pageUrl = tabInfos.get(0).getPageUrl();
            }
        }
    }

    @Override
    public void refresh() {

        // Every condition must hold; for example, a hidden fragment with a valid URL keeps its old
        // page and hides no error or empty-state views.
        if (rootView != null && !isHidden() && !TextUtils.isEmpty(pageUrl)) {
            webView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);

            loadUrl(pageUrl);
        }
    }

    /**
     * Loads pageUrl through UrlUtils.buildUrl like loadUrl does, but it does not check rootView or
     * reset the error and empty-state views.
     */
    protected void loadPageUrl() {

        if (!TextUtils.isEmpty(pageUrl)) {
            String newTabUrl = new String(pageUrl);

            String newUrl = UrlUtils.buildUrl(newTabUrl);

            webView.loadUrl(newUrl);
        }
    }

    /**
     * url must be non-null. A matching URL is only stored, not reloaded: with pageUrl "a", calling
     * this with "a" loads nothing, while calling it with "b" loads "b" and then stores it.
     */
    final void updatePageUrl(String url) {

        if (!url.equals(pageUrl)) {
            loadUrl(url);
        }

        setPageUrl(url);
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Shows only the error layout and attaches a new retry listener each time.
     */
    protected void showLoadError() {
        errorLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        errorLayout.setLoadErrorListener(new MainCenterRetryListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key first walks back through the page history and returns true to consume it;
        // only with no history does the default handling run.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected class ShareJsInterface {
        final MainCenterFragment fragment = MainCenterFragment.this;

        /**
         * 由页面脚本以 shareInfos.a(...) 调用，方法名不可更改
         */
        @JavascriptInterface
        public void a(String type) {
            // Only type "1" triggers the posted refresh runnable; other values, including null,
            // are ignored.
            if ("1".equals(type)) {
                MainThreadHelper.post(new MainCenterRefreshRunnable(this));
            }
        }
    }
}
