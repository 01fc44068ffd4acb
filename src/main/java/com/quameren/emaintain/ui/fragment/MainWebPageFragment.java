/*
 * Runs the home screen: a web view whose address is stored per selected city, a top business
 * header with a drop-down popup, a scan button shown when the customer has service codes, and a
 * new-chat indicator. onCreateView inflates once and runs findViews, setListeners, refresh and
 * initData in that order, since each step needs the views or web view set up by the one before.
 * refresh reloads only when the user, city or customer key differs from the snapshot taken by
 * saveState, or when needReload is set. onResume and onHiddenChanged send network requests, and
 * their results come back through handler classes that each hold this fragment.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.baidu.mapapi.model.LatLng;
import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.SyncTimes;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MianTopBusiness;
import com.quameren.emaintain.data.model.OrderServiceCodeInfo;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.MsgCenterActivity;
import com.quameren.emaintain.ui.NewMyCollectedShopActivity;
import com.quameren.emaintain.ui.SearchActivity;
import com.quameren.emaintain.ui.widget2.MainTopBusinessView;
import com.quameren.emaintain.ui.widget2.MainWebView;
import com.quameren.emaintain.ui.widget2.ShadowForPopV;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.PreferenceHelper;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ServiceQrCodeDialog;
import com.quameren.emaintain.ui.favorite.BarcodeScanHelper;
import com.quameren.emaintain.ui.favorite.JsParamsHelper;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.easemob.applib.utils.HXPreferenceUtils;

import java.lang.reflect.Method;

/**
 * Web界面Fragment
 */

public class MainWebPageFragment extends BaseFragment {

    /**
     * Read from HXPreferenceUtils in initData and passed to the popup view when it is created.
     */
    private String cachedUrl;

    private View rootView;
    MainWebView webView;
    private FrameLayout toggleMenuLayout;

    private View newTipView;
    private View chatNewTipView;
    private FrameLayout chatHistoryLayout;

    private String currentUrl;
    private ImageView scanButton;
    private View searchLayout;

    public static final int REQUEST_SCAN_CODE = 4;

    /**
     * These three snapshots, written only by saveState, are what isUserChanged, isShopChanged and
     * isKeyChanged compare the current session against.
     */
    private String cachedUserId;
    private String cachedShopId;
    private String cachedKey;

    public interface OnTopActionListener {
        void onTopItemClick();
    }

    SwipeRefreshLayout swipeRefresh;
    private PopupWindow popupWindow;
    private MainTopBusinessView popView;
    private TextView businessHours;
    FrameLayout topItemLayout;
    ShadowForPopV topShadow;
    private boolean firstShow = true;
    LinearLayout topContextLayout;
    /**
     * Receives the empty message 0 that showMenuDrawerTip sends with a 100 ms delay.
     */
    private Handler handler = new MainWebPageHandler(this);
    /**
     * Stays null until service codes load, and is reset to null in onResume when
     * UiFlags.serviceCodesChanged is set.
     */
    EntityList<OrderServiceCodeInfo> serviceCodes = null;
    MianTopBusiness topBusiness = null;

    private TextView businessName;
    private ImageView changeBusinessButton;
    private ImageView topMessageIcon;
    private LinearLayout businessInfoLayout;
    private View.OnClickListener clickListener = new MainWebPageClickListener(this);
    private TextView phoneView;
    private TextView navigationView;
    private ImageView topDownIcon;
    private OnTopActionListener topListener = new MainWebPageReloadCallback(this);
    private ImageView scanBarcodeButton;


    /**
     * resolveUrl always sets this to true. While it is true, shouldRefresh returns true and
     * loadUrl passes the URL on without UrlUtils.buildUrl.
     */
    boolean needReload = true;
    private WebViewUrlClient webViewClient = new MainWebPageWebViewClient(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Hardware acceleration is turned on only when the SDK level is 20 or higher, and this
        // runs on every onCreateView call.
        if (DeviceUtils.getSdkInt() >= 20) {
            DeviceUtils.enableHardwareAcceleration(getActivity());
        }

        // The order matters: findViews must fill the fields before setListeners sets up the web
        // view, refresh needs that web view, and initData creates popView, which onResume and
        // showPopWindow use.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_main, container, false);
            findViews();
            setListeners();
            refresh();
            initData();
        }
        return rootView;
    }

    private void initData() {
        LogUtil.error("tp", "HXPreferenceUtils.getInstance().getIsExpand()=====" + HXPreferenceUtils
                .getInstance().getIsExpand());
        LogUtil.error("tp", "HXPreferenceUtils.getInstance().getUrl()=====" + HXPreferenceUtils.getInstance()
                .getUrl());

        // The same preference value is logged just above and then passed to MainTopBusinessView.
        cachedUrl = HXPreferenceUtils.getInstance().getUrl();

        popView = new MainTopBusinessView(getActivity(), cachedUrl);
        popView.setListener(topListener);
    }


    private void findViews() {

        businessInfoLayout = (LinearLayout) rootView.findViewById(R.id.main_businessshop_info_lay);
        scanButton = (ImageView) rootView.findViewById(R.id.main_page_scanbarcode);
        searchLayout = rootView.findViewById(R.id.main_search_lay);
        webView = (MainWebView) rootView.findViewById(R.id.main_content_web);
        toggleMenuLayout = (FrameLayout) rootView.findViewById(R.id.main_toggle_menu_lay);
        newTipView = rootView.findViewById(R.id.main_new_tip);
        chatHistoryLayout = (FrameLayout) rootView.findViewById(R.id.main_chat_history);
        chatNewTipView = rootView.findViewById(R.id.main_chat_history_new_tip);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh_layout);

        //business_lay
        topShadow = (ShadowForPopV) rootView.findViewById(R.id.mian_top_pop_window_shadow);
        businessName = (TextView) rootView.findViewById(R.id.main_page_businessName);
        businessHours = (TextView) rootView.findViewById(R.id.main_page_businessHours);
        changeBusinessButton = (ImageView) rootView.findViewById(R.id.main_page_change_business);
        navigationView = (TextView) rootView.findViewById(R.id.main_page_navigation);
        phoneView = (TextView) rootView.findViewById(R.id.main_page_phone);

        topMessageIcon = (ImageView) rootView.findViewById(R.id.main_top_message_show);
        topDownIcon = (ImageView) rootView.findViewById(R.id.main_top_down);

        topContextLayout = (LinearLayout) rootView.findViewById(R.id.main_top_context);
        topItemLayout = (FrameLayout) rootView.findViewById(R.id.main_page_top_item_image_lay);

        scanBarcodeButton = (ImageView) rootView.findViewById(R.id.icon_top_shouye_saoma);
    }

    private void setListeners() {
        // resolveUrl sets the cache mode to LOAD_CACHE_ELSE_NETWORK, and configWebView then resets
        // it to LOAD_DEFAULT. The refresh call in onCreateView runs resolveUrl again, so after
        // setup the mode is LOAD_CACHE_ELSE_NETWORK.
        currentUrl = resolveUrl();
        configWebView();

        // All these views share one click listener instance.
        scanButton.setOnClickListener(clickListener);
        searchLayout.setOnClickListener(clickListener);
        toggleMenuLayout.setOnClickListener(clickListener);
        chatHistoryLayout.setOnClickListener(clickListener);
        topItemLayout.setOnClickListener(clickListener);
        businessInfoLayout.setOnClickListener(clickListener);
        phoneView.setOnClickListener(clickListener);
        navigationView.setOnClickListener(clickListener);
        changeBusinessButton.setOnClickListener(clickListener);
        scanBarcodeButton.setOnClickListener(clickListener);

        swipeRefresh.setOnRefreshListener(new MainWebPageRefreshListener(this));
    }

    void toggleNewMessageAnimation(boolean show) {

        // A fresh fade from fully opaque to transparent is built on every call: 1000 ms per cycle
        // after a 200 ms offset, restarting forever. Showing it swaps the down arrow for the
        // blinking message icon, and hiding it clears the animation and brings the arrow back.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setStartOffset(200);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        if (show) {
            topDownIcon.setVisibility(View.GONE);
            topMessageIcon.setVisibility(View.VISIBLE);
            topMessageIcon.setAnimation(alphaAnimation);
            alphaAnimation.start();
        } else {
            topMessageIcon.setAnimation(alphaAnimation);
            topMessageIcon.clearAnimation();
            topMessageIcon.setVisibility(View.GONE);
            topDownIcon.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void refresh() {

        // saveState runs before the load, so the next shouldRefresh compares against the session
        // this page was loaded for.
        if (rootView != null && !isHidden() && shouldRefresh()) {
            saveState();
            currentUrl = resolveUrl();
            loadUrl(currentUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // These requests go out only while the fragment is shown and a network is available;
        // popView must already exist, which initData ensures.
        if (!isHidden() && NetworkUtils.isNetworkAvailable(getActivity())) {
            refreshChatTip();
            loadTopBusiness();
            popView.reload();

            if (webView != null) {
                loadBusinessInfo();
            }

            loadServiceCodes();
        }

        // This check runs even when hidden or offline. It drops the cached codes and hides the
        // scan button until loadServiceCodes brings a fresh result.
        if (UiFlags.serviceCodesChanged) {
            serviceCodes = null;
            scanBarcodeButton.setVisibility(View.GONE);
            loadTopBusiness();
            loadServiceCodes();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    /**
     * Same teardown as in MainCenterFragment: the rootView guard makes repeated calls do nothing,
     * and the web view is detached from its parent before it is destroyed.
     */
    private void releaseWebView() {
        if (rootView != null) {

            if (webView != null) {
                webView.setVisibility(View.GONE);
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }

            if (swipeRefresh != null) {
                swipeRefresh = null;
            }

            rootView = null;
        }
    }

    /**
     * 加载顾客服务码
     */
    private void loadServiceCodes() {

        if (UserSessionManager.isLoggedIn()) {
            // The request is sent only while a user is logged in, and the reply goes to
            // OrderServiceCodeHandler.
            ApiClient.SINGLETON.getOrderServiceCodes(UserSessionManager.getCustomerId(), "0", "3", new OrderServiceCodeHandler(this));
        }
    }

    /**
     * Returns false for a null list, a logged-out user or an empty item list. getItems must not be
     * null when scodes is non-null.
     */
    private Boolean isServiceCodeAvailable(EntityList<OrderServiceCodeInfo> scodes) {
        if (scodes == null) {
            return false;
        }

        return UserSessionManager.isLoggedIn() && scodes.getItems().size() > 0;
    }

    void updateScanIcon(EntityList<OrderServiceCodeInfo> scodes) {

        if (isServiceCodeAvailable(scodes)) {
            scanBarcodeButton.setVisibility(View.VISIBLE);
        } else {
            scanBarcodeButton.setVisibility(View.GONE);
        }
    }

    /**
     * 加载置顶商家
     */
    private void loadTopBusiness() {

        // The coordinates are turned into text by string concatenation, so a double such as 31.2
        // is sent as "31.2".
        String lat = "" + LocationManager2.getInstance().getLatitude();
        String lon = "" + LocationManager2.getInstance().getLongitude();
        ApiClient.SINGLETON.getTopBusiness(UserSessionManager.getUserInfoId(), lat, lon, new TopBusinessHandler(this));
    }

    /**
     * 显示置顶商家信息
     *
     * @param topBusiness
     */
    void showTopBusiness(MianTopBusiness topBusiness) {

        topContextLayout.setVisibility(View.VISIBLE);
        topItemLayout.setVisibility(View.VISIBLE);
        businessName.setText(topBusiness.getBusinessName());
        businessHours.setText(topBusiness.getBusinessHours());

        // A broadcast status of "1" starts the blinking message icon; any other value leaves the
        // icon as it is.
        if ("1".equals(this.topBusiness.getBroadCastStatus())) {
            toggleNewMessageAnimation(true);
        }

    }

    /**
     * 开启地图导航
     */
    final void openMapNavigation() {

        // Does nothing until a top business has loaded. The stored Baidu coordinates are parsed
        // with Double.valueOf, which throws NumberFormatException if they are not numeric.
        if (topBusiness != null) {

            double lat = Double.valueOf(topBusiness.getBaidulat());
            double lon = Double.valueOf(topBusiness.getBaidulon());

            LatLng endPoint = new LatLng(lat, lon);

            DialogUtils.showMapChooser(getActivity(), LocationManager2.getInstance().getLatLng(), endPoint, "我的位置", topBusiness
                    .getAddress());
        }
    }

    private void refreshChatTip() {
        updateChatNewTip();

        // The tip is first redrawn from the current SyncTimes state; a sync runs only when the
        // customer key changed or SyncTimes says one is due.
        if (isKeyChanged() || SyncTimes.shouldRefresh()) {
            SyncTimes.requestSyncWith(new MainWebPageNewestMsgHandler(this));
        }
    }

    final boolean shouldRefresh() {
        // Example: same user, city and key but needReload true gives true, so refresh reloads
        // anyway.
        return isUserChanged() || isShopChanged() || isKeyChanged() || needReload;
    }

    private boolean isShopChanged() {
        // cachedShopId is null before the first saveState, and equals(null) is false, so the first
        // check always counts as a change. getSelectedCity must not return null here.
        return !LocationManager2.getInstance().getSelectedCity().equals(cachedShopId);
    }

    private boolean isUserChanged() {
        // An empty snapshot never counts as a change: before the first saveState this returns
        // false whatever the current model id is.
        return !TextUtils.isEmpty(cachedUserId) && !UserSessionManager.getModelId().equals(cachedUserId);
    }

    private boolean isKeyChanged() {
        String key = UserSessionManager.getCustomerId();
        // An empty current key never counts. With cachedKey still null, the first non-empty key
        // counts as a change.
        return !TextUtils.isEmpty(key) && !key.equals(cachedKey);
    }

    private void saveState() {
        cachedUserId = UserSessionManager.getModelId();
        cachedShopId = LocationManager2.getInstance().getSelectedCity();
        cachedKey = UserSessionManager.getCustomerId();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configWebView() {

        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);

        // From Lollipop on, mixed content is handled with MIXED_CONTENT_COMPATIBILITY_MODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Pinch zoom is enabled but the on-screen zoom buttons are hidden; older releases go
        // through the reflective path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        } else {
            enableZoomControlsLegacy();
        }

        // Page scripts reach JsParamsHelper under the name "AppJsParamsObj".
        webView.addJavascriptInterface(new JsParamsHelper(), "AppJsParamsObj");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(
                new MainWebPageChromeClient(this)
        );
    }

    /**
     * Looks up getZoomButtonsController by reflection. Any failure in the lookup or the call is
     * caught and only printed, so setup continues.
     */
    private void enableZoomControlsLegacy() {

        try {
            Class webViewClass = Class.forName("android.webkit.WebView");

            Method getZoomButtonsController = webViewClass.getMethod("getZoomButtonsController");

            ZoomButtonsController zoomButtonsController = (ZoomButtonsController) getZoomButtonsController.invoke(this, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This changes only the cache mode; the other settings from configWebView stay as they are.
     */
    void setCacheMode2(int mode) {
        webView.getSettings().setCacheMode(mode);
    }

    /**
     * Hides the top item before the popup opens; the popup's dismiss listener, which holds this
     * fragment, is attached in showPopWindow.
     */
    final void hideTopItem() {
        topItemLayout.setVisibility(View.GONE);
        showPopWindow();
    }

    /**
     * The dialog is built from the loaded service-code items and shown only when the item list is
     * not null.
     */
    protected void showServiceList() {
        if (serviceCodes.getItems() != null) {
            ServiceQrCodeDialog dialog = new ServiceQrCodeDialog(getActivity(), serviceCodes.getItems());
            DialogUtils.showDialog(getActivity(), dialog, -1, false, false);
        }
    }

    protected void openCollectedShop() {
        Intent intent = new Intent(getActivity(), NewMyCollectedShopActivity.class);
        getActivity().startActivity(intent);
    }

    void loadBusinessUrl(String url) {

        // The business URL request goes out with the current user id, and the reply goes to
        // MainWebPageStopLoadingHandler.
        ApiClient.SINGLETON.getBusinessUrl(UserSessionManager.getUserInfoId(), url, new MainWebPageStopLoadingHandler(this));
    }

    /**
     * The blinking message icon is stopped even when no popup was ever created.
     */
    final void dismissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        toggleNewMessageAnimation(false);
    }

    final void showPopWindow() {

        // Each call builds a new popup that fills the screen, since -1 is MATCH_PARENT. The
        // background drawable together with outside-touchable and focusable lets a touch outside
        // close it. It drops below businessHours with the shadow shown.
        popupWindow = new PopupWindow(popView, -1, -1);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.MyCenterPopAnimation);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(businessHours);
        topShadow.setVisibility(View.VISIBLE);//显示阴影
        popupWindow.setOnDismissListener(new MainWebPagePopupDismissListener(this));
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        // The drawer tip is considered only while the left drawer has never been opened.
        if (!HXPreferenceUtils.getInstance().getIsLeftOpened()) {
            showMenuDrawerTip(isVisibleToUser);
        }
    }


    public void showMenuDrawerTip(boolean isVisibleToUser) {
        // The stored time defaults to -1. Every condition must hold: visible, getIsExpand() equal
        // to 1, the first show for this fragment instance, and isPastInterval false. With no
        // stored time (-1), isPastInterval is true, so nothing is sent.
        long lastShowMenuDrawerTime = PreferenceHelper.getInstance().getLong("SP_K_SHOW_MENUDRAWER_LAST_TIME", -1);
        long now = System.currentTimeMillis();

        if (isVisibleToUser && HXPreferenceUtils.getInstance().getIsExpand() == 1 && firstShow && !isPastInterval
                (lastShowMenuDrawerTime, now)) {
            //显示抽屉
            firstShow = false;
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    private boolean isPastInterval(long from, long now) {
        // -1 stands for no recorded time and counts as past; otherwise it is past once from and
        // now fall on different days.
        return from == -1 || !(DateUtils2.isSameDay(from, now));
    }

    protected void openMessageCenter() {
        startActivity(new Intent(getActivity(), MsgCenterActivity.class));
    }

    protected void openSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Unlike onResume, these calls run without a network check whenever the fragment becomes
        // shown.
        if (!hidden) {
            refresh();
            refreshChatTip();
            loadTopBusiness();
            loadServiceCodes();
        }
    }

    public void setCurrentUrl(String url) {
        currentUrl = url;
    }

    private void loadUrl(String url) {

        // UrlUtils.buildUrl is applied only when needReload is false; otherwise the URL is loaded
        // exactly as given.
        if (!needReload) {
            url = UrlUtils.buildUrl(url);
        }

        webView.loadUrl(url);

        Log.e("tp", "--------url------->>>>>>>>>>>>" + url);
    }

    /**
     * url must be non-null; it is loaded only when it differs from currentUrl, and then always
     * stored.
     */
    final void updateUrl(String url) {

        if (!url.equals(currentUrl)) {
            loadUrl(url);
        }

        setCurrentUrl(url);
    }

    /**
     * Looks up the URL stored in preferences under the selected city's key. It returns null when
     * none is stored or no network is available, and it always sets needReload and the cache mode
     * first.
     */
    private String resolveUrl() {
        needReload = true;
        setCacheMode2(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        String localUrl = null;
        String city = LocationManager2.getInstance().getSelectedCity();

        String url = PreferenceHelper.getInstance().getString(city, "");

        if (!TextUtils.isEmpty(url) && NetworkUtils.isNetworkAvailable(getActivity())) {
            localUrl = url;
        }
        LogUtil.debug(
                "MainWebPageFragment",

                ">>>>>local Url:" + localUrl
        );

        return localUrl;
    }

    final void loadBusinessInfo() {
        String cityCode = LocationManager2.getInstance().getSelectedCity();
        // The selected city code is sent, and the reply goes to MainWebPageUrlHandler.
        ApiClient.SINGLETON.getBusinessInfo(cityCode, new MainWebPageUrlHandler(this));
    }

    /**
     * 更新聊天记录入口的小红点
     */
    final void updateChatNewTip() {

        // INVISIBLE rather than GONE keeps the dot's space, so the layout does not shift when it
        // appears.
        if (SyncTimes.hasNewMessage()) {
            chatNewTipView.setVisibility(View.VISIBLE);
        } else {
            chatNewTipView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_SCAN_CODE with RESULT_OK reaches BarcodeScanHelper; cancelled scans and
        // other request codes are ignored.
        switch (requestCode) {
            case REQUEST_SCAN_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    BarcodeScanHelper.handleScanResult(getActivity(), data);
                }
                break;
            default:
                break;
        }
    }

}
