/*
 * Shows a web page whose address the creator passes in, in a WebView with pull-to-refresh, and
 * reloads it when recorded session values change. onCreateView takes the address from the saved
 * Bundle only when the field is still null, as in an instance built by the no-argument
 * constructor. The view is then set up, the page is loaded through UrlUtils.buildUrl, and the
 * current UserSessionManager values are recorded. On resume and on un-hide, refreshIfChanged
 * compares those records with the live values and, on any difference, reloads the page and records
 * the values again.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.SuppressLint;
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
import com.quameren.emaintain.ui.widget2.MainWebView;
import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

public class CarDrivingEarningFragment extends BaseFragment {
	
	public static final String TAG = CarDriveInfosFragment.class.getSimpleName();

    private MainWebView webView;
    /**
     * Set through the one-argument constructor; kept in the saved state for a recreated
     * instance.
     */
    private String url;
    private WebViewUrlClient webViewClient = new CarDrivingEarningWebViewClient(this);
    SwipeRefreshLayout refreshLayout;
    private String cachedCarId;
    private String cachedUserId;
    private String cachedCarInfo;
    
    /**
     * The framework uses this constructor when it recreates the fragment. url is then null until
     * onCreateView reads it back from the saved state.
     */
    public CarDrivingEarningFragment() {
	}
    
    @SuppressLint("ValidFragment")
    public CarDrivingEarningFragment(String url) {
		this.url = url;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "url" must match the one read in onCreateView.
        outState.putString("url", url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// A url set by the constructor takes priority, and the Bundle is consulted only when the
    	// field is null and a saved state exists.
    	if (url == null && savedInstanceState != null) {
    		url = savedInstanceState.getString("url");
    	}
    	View view = inflater.inflate(R.layout.fragment_cardriveinfos, container, false);
        webView = (MainWebView) view.findViewById(R.id.content_web);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh_layout);
    	// Both webView and refreshLayout have to be found first, because initView uses them.
    	initView();
        return view;
    }

    private void initView() {
    	refreshLayout.setOnRefreshListener(new CarEarningRefreshListener(this));
        configureWebView();
        webView.loadUrl(UrlUtils.buildUrl(url));
        // The values are recorded after the first load, so the following onPageResume finds no
        // change and does not load the page again.
        saveCachedState();
    }
    
    private void saveCachedState() {
        cachedCarId = UserSessionManager.getCustomerId();
        cachedUserId = UserSessionManager.getModelId();
        cachedCarInfo = UserSessionManager.getModelId();
    }
    
    /**
     * Loads from the same url field as the first load, so it reflects any value restored from the
     * saved state.
     */
    final void reloadPage() {
        webView.loadUrl(UrlUtils.buildUrl(url));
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
        webView.setWebChromeClient(new EarningWebChromeClient(this));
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
    public void onPageResume() {
        super.onPageResume();
        refreshIfChanged();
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
        // A null or empty customer id never counts as a change. For example, a recorded "A" with a
        // live "" is not a change, while a recorded "A" with a live "B" is.
        return !TextUtils.isEmpty(UserSessionManager.getCustomerId()) && !UserSessionManager.getCustomerId().equals(cachedCarId);
    }
}
