/*
 * Shows the car archive web page in a WebView with pull-to-refresh, and reloads it when recorded
 * session values change. initView sets the refresh listener, configures the WebView, loads
 * ARCHIVES_URL through UrlUtils.buildUrl and then records the current UserSessionManager values.
 * refreshIfChanged compares those records with the live values and, on any difference, reloads the
 * page and records the values again. It runs when the page resumes and when the fragment is
 * un-hidden. configureWebView exposes JsParamsHelper to page scripts and installs the web and
 * chrome clients, both built with this fragment.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ZoomButtonsController;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.ui.widget2.MainWebView;
import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.quameren.emaintain.utils.Analytics;

/**
 * 车档-行车信息
 */
public class CarDriveInfosFragment extends BaseFragment {
	
	public static final String TAG = CarDriveInfosFragment.class.getSimpleName();

    private MainWebView webView;
    /**
     * The host is read from ApiConfig.currentHost once, when the class is initialised, so a later
     * host change does not reach this address.
     */
    private static final String ARCHIVES_URL = "https://" + ApiConfig.currentHost + "/yangchebao-pubweb/archives/index.html";
    private WebViewUrlClient webViewClient = new CarDriveWebViewClient(this);
    SwipeRefreshLayout refreshLayout;
    /**
     * These hold the session values taken at the last load. The changed checks compare the live
     * values against these.
     */
    private String cachedCarId;
    private String cachedUserId;
    private String cachedCarInfo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.fragment_cardriveinfos, container, false);
        webView = (MainWebView) view.findViewById(R.id.content_web);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh_layout);
    	// Both webView and refreshLayout have to be found first, because initView uses them.
    	initView();
        return view;
    }

    private void initView() {
    	refreshLayout.setOnRefreshListener(new CarDriveInfosRefreshListener(this));
        configureWebView();
        webView.loadUrl(UrlUtils.buildUrl(ARCHIVES_URL));
        // The values are recorded after loading, so the first onPageResume finds no change and
        // does not load the page a second time.
        saveCachedState();
    }
    
    private void saveCachedState() {
        cachedCarId = UserSessionManager.getCustomerId();
        cachedUserId = UserSessionManager.getModelId();
        cachedCarInfo = UserSessionManager.getModelId();
    }
    
    final void reloadPage() {
        webView.loadUrl(UrlUtils.buildUrl(ARCHIVES_URL));
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // From API 11 on, pinch zoom is enabled and the on-screen zoom buttons are hidden. Older
        // releases take the reflective route instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setBuiltInZoomControls(true);//支持放大缩小
            settings.setDisplayZoomControls(false);
        } else {
            enableZoomButtons();
        }
        // Page scripts reach JsParamsHelper as the global AppJsParamsObj.
        webView.addJavascriptInterface(new JsParamsHelper(), "AppJsParamsObj");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new CarDriveInfosChromeClient(this));
    }

    private void enableZoomButtons() {
        // Any failure of the reflective lookup is caught, and only its stack trace is printed.
        try {
            ZoomButtonsController mZoomButtonsController = (ZoomButtonsController) Class.forName("android.webkit.WebView")
                    .getMethod("getZoomButtonsController")
                    .invoke(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers the check. Being hidden does nothing.
        if (!hidden) {
            refreshIfChanged();
        }
    }
    
    @Override
    public void onPagePause() {
        super.onPagePause();
        // Reports the end of FileDrivingPage to Analytics each time the page pauses.
        Analytics.onPageEnd(getActivity(), "FileDrivingPage");
    }
    
    @Override
    public void onPageResume() {
        super.onPageResume();
        refreshIfChanged();
        if (isDataChanged()) {
			JsParamsHelper.passParams(webView);
		}
    }
    
    public void refreshIfChanged() {
        if (isDataChanged()) {
            // The page is reloaded first and the values recorded after, so the same change cannot
            // trigger a second reload.
            reloadPage();
            saveCachedState();
        }
    }
    
    private boolean isDataChanged() {
        // Evaluation stops at the first check that reports a change.
        return isUserIdChanged() || isCarIdChanged() || isCarInfoChanged();
    }
    
    private boolean isCarInfoChanged() {
        // A recorded null compares unequal, so it counts as a change.
        return !UserSessionManager.getModelId().equals(cachedCarInfo);
    }
    
    private boolean isUserIdChanged() {
        return !UserSessionManager.getModelId().equals(cachedUserId);
    }
    
    private boolean isCarIdChanged() {
        // A null or empty customer id never counts as a change, and TextUtils.isEmpty also keeps
        // equals from being called on null. For example, a recorded "A" with a live "" is not a
        // change, while a recorded "A" with a live "B" is.
        return !TextUtils.isEmpty(UserSessionManager.getCustomerId()) && !UserSessionManager.getCustomerId().equals(cachedCarId);
    }
}
