/*
 * Hosts a WebView page whose content is fetched only when the session context has changed since
 * the last fetch. reload compares the current store, token and user ids from UserSessionManager
 * with a saved snapshot. When any of them differ and the fragment is visible, it saves a new
 * snapshot and calls getEntityUrl with a handler bound to this fragment and its activity. onResume
 * and onHiddenChanged trigger that check. loadUrl, setCacheMode3 and showLoadError are the
 * package-visible operations that display a page, change caching and show the error state. The
 * back key walks the WebView history before the host handles it.
 */
package com.quameren.emaintain.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.net.api.ApiConfig;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

public class OldMainConterFragment extends BaseFragment {

    View noDataView;
    TextView noDataTip;
    private View rootView;
    WebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    CommLoadErrLayout loadErrLayout;
    /**
     * Snapshot fields written by saveCurrentState. They start null, so on the first reload each
     * non-null current id counts as changed.
     */
    private String lastToken;
    private String lastStoreId;
    private String lastUserId;
    private ImageView noDataIcon;

    private View.OnClickListener titleClickListener = new OldMainConterClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creations, so the same tree is returned again.
        // initViews and initWebView still run on every call and re-apply listeners and settings.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.old_fragment_main_make_money, container, false);
        }
        initViews(rootView);
        initWebView();
        return rootView;
    }

    private void initViews(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.insurance_webview);
        progressBar = (ProgressBar) rootView.findViewById(R.id.insurance_loading_bar);
        titleView = (TextView) rootView.findViewById(R.id.insurance_titlebar_rtv);
        titleView.setOnClickListener(titleClickListener);
        loadErrLayout =  (CommLoadErrLayout)rootView.findViewById(R.id.make_money_errlay);
        noDataView = rootView.findViewById(R.id.comm_nodata_root);
        noDataTip = (TextView)rootView.findViewById(R.id.comm_nodata_tip);
        noDataIcon = (ImageView) rootView.findViewById(R.id.comm_nodata_icon);
        noDataIcon.setImageResource(R.drawable.bg_no_result);
    }

    private void initWebView() {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);
        ws.setDefaultTextEncodingName("UTF-8");
        // Pages load without cache by default; setCacheMode3 can change this later.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewUrlClient urlClient = new WebViewUrlClient();
        urlClient.setProgressBar(progressBar);
        webView.setWebViewClient(urlClient);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setOnLongClickListener(new OldMainConterLongClickListener(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-checks the session when the fragment is shown again, because show and hide
        // transactions do not run onResume.
        if(!hidden) {
            reload();
        }
    }

    /**
     * Built once when the class is loaded, from the host value at that moment.
     */
    public static final String safeOrderUrl = "http://" + ApiConfig.currentHost +"/yangchebao-pubweb/baoxian/mySafeOrder.html";

    void loadUrl(String url) {
        // Every URL passes through UrlUtils.buildUrl before it is loaded.
        url = UrlUtils.buildUrl(url);
        webView.loadUrl(url);
    }

    @Override
    public void reload() {
        // A null rootView means no view exists yet. A hidden fragment defers the fetch until
        // onHiddenChanged shows it.
        if(rootView != null && !isHidden() && (isStoreChanged() || isTokenChanged() || isUserChanged())) {
            // The snapshot is saved before the request, so a failed request is not repeated by the
            // next reload unless an id changes again.
            saveCurrentState();
            requestSafeOrders();
        }
    }

    @Override
    public void onResume() {
        // Runs the check before super.onResume.
        reload();
        super.onResume();
    }

    private boolean isTokenChanged() {
        String newToken = UserSessionManager.getSessionId();
        // Assumes a non-null session id; a null lastToken simply counts as changed.
        if(newToken.equals(lastToken)) {
            return false;
        }
        return true;
    }

    private boolean isStoreChanged() {
        String newStoreId = UserSessionManager.getModelId();
        if(newStoreId.equals(lastStoreId)) {
            return false;
        }
        return true;
    }

    private boolean isUserChanged() {
        String newUserId = UserSessionManager.getCustomerId();
        // An empty customer id never counts as a change, so a missing id alone does not trigger a
        // fetch.
        if(TextUtils.isEmpty(newUserId)) {
            return false;
        }
        if(newUserId.equals(lastUserId)) {
            return false;
        }
        return true;
    }

    private void saveCurrentState() {
        lastStoreId = UserSessionManager.getModelId();
        lastToken = UserSessionManager.getSessionId();
        lastUserId = UserSessionManager.getCustomerId();
    }

    /**
     * Gathers the model, device, session, customer and user-info ids and passes them with a
     * handler holding this fragment and its activity.
     */
    void requestSafeOrders() {
        String modelId = UserSessionManager.getModelId();
        String deviceId = DeviceInfo.getDeviceId();
        String token = UserSessionManager.getSessionId();
        String userId = UserSessionManager.getCustomerId();
        String driId = UserSessionManager.getUserInfoId();
        ApiClient.SINGLETON.getEntityUrl(
                modelId, token, deviceId, userId, driId, new OldMainConterEntityUrlHandler(this,getActivity())
        );
    }

    /**
     * Overrides the LOAD_NO_CACHE mode set in initWebView.
     */
    void setCacheMode3(int cacheMode) {
        webView.getSettings().setCacheMode(cacheMode);
    }

    /**
     * Hides the web content and the no-data view so only the error layout shows, then attaches a
     * retry listener bound to this fragment.
     */
    protected void showLoadError() {
        loadErrLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        loadErrLayout.setLoadErrorListener(new OldMainConterRetryListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true after stepping back in the web history, so the host does not also act on
        // the key; otherwise the base class decides.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
