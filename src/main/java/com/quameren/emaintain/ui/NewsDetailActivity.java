/*
 * Shows one news article as a web page inside a WebView, with pull-to-refresh, back navigation
 * that follows web history, and a JavaScript bridge named shareInfos. onCreate reads the page URL
 * and builds NewsContentView, which loads that URL with device, user, location and city query
 * parameters. It also registers on the default EventBus, where a Boolean true reloads the page.
 * Page script calls WebAppInterface to supply share data, page info and picture taps, and share
 * data becomes a title-bar button on the main thread. collectState holds the favourite flag as "1"
 * or another value, while collected decides which title image hosts the share button.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.NewsPicWithShareInfo;
import com.quameren.emaintain.data.model.WebPageInfos;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.dialog.CommentPublishDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.PackageUtil;
import com.google.gson.Gson;
import com.umeng.socialize.sso.UMSsoHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsDetailActivity extends BaseBackTitleActivity {

    public static final String COMMENT_URL_PREFIX = "http://comment/?informationId=";

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_HAS_COLLECT = "hasCollect";


    String defaultTitle;
    private String url;
    String collectState;

    private boolean collected = false;

    /**
     * 收藏响应处理
     */
    BaseHttpHandler collectListener = new NewsDetailFavoriteResponseHandler(this);

    protected WebPageInfos pageInfos;

    @Override
    protected void setContentView() {
        contentView = new NewsContentView(this);
        setContentView(contentView);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Share support is initialized here only when HomeActivity.instance is null.
        if (HomeActivity.instance == null) {
            ShareHelper.init(this);
        }
        // The URL is read before super.onCreate because NewsContentView loads it in its
        // constructor when setContentView() builds the view.
        url = getIntent().getStringExtra(EXTRA_URL);
        super.onCreate(savedInstanceState);
        // Registration happens after the view exists, because onEvent reloads contentView.
        // onDestroy undoes the registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setTitleViews() {
    }

    /**
     * 如已收藏则显示已收藏图标
     */
    final void refreshCollectIcon() {
        // The pressed or default icon is chosen from collectState. collected is then set to true
        // whatever that state is, so later shareNews calls put the share button on titleRightIMG.
        titleRight2IMG.setImageResource(isCollected() ?
                R.drawable.icon_collect_pressed : R.drawable.icon_collect_default);
        collected = true;
    }

    /**
     * 是不是已经被收藏，用字符串的等于判断一下
     */
    final boolean isCollected() {
        return "1".equals(collectState);
    }

    NewsContentView contentView;


    @Subscribe
    public void onEvent(Boolean state) {
        // Only a true event reloads, and false is ignored. Any Boolean posted on the default bus
        // reaches this method.
        if (state) {
            contentView.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 22:
                // Request code 22 with RESULT_OK reloads the web page. Every result is then
                // offered to the social-share SSO handler registered for its request code, if
                // there is one.
                if (resultCode == RESULT_OK) {
                    contentView.reload();
                }
                break;
            default:
                break;
        }

        UMSsoHandler mShareHandler = ShareHelper.getSocialService().getConfig().getSsoHandler(requestCode);
        if (null != mShareHandler) {
            mShareHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // When fewer than two activities of the app are in the task, the app is restarted before
        // this screen finishes. goBackOrFinish and onLeftBtnClick both close the screen through
        // this method.
        if (PackageUtil.getTaskActivityCount(getApplication(), "com.quameren.emaintain") < 2) {
            EmaintainApp.restartApp();
        }
        super.finish();
    }

    /**
     * 切换收藏状态
     */
    final void updateCollectState() {
        // The state toggles between "1" and "0". Any value other than "1", including null, counts
        // as not collected and becomes "1".
        collectState = isCollected() ? "0" : "1";
    }

    protected class WebAppInterface {             //集合程序和webview
        final NewsDetailActivity activity = NewsDetailActivity.this;
        String shareTitle;

        @JavascriptInterface
        public void setShareTitle(String title) {
            // The setter and the getShareTitle entry point both only store the title; neither
            // returns it to the script.
            shareTitle = title;
        }

        @JavascriptInterface
        public void getShareTitle(String title) {
            shareTitle = title;
        }

        @JavascriptInterface
        public void shareInfo(final String title, final String desc, final String image, final String url) {
            MainThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    shareNews(title, desc, image, url, true);
                }
            });
        }

        @JavascriptInterface
        public void getShareInfos(final String title, final String desc, final String image, final String url) {
            MainThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    shareNews(title, desc, image, url, true);
                }
            });
        }

        @JavascriptInterface
        public void getNewId(final String title) {
            MainThreadHelper.post(new NewsDetailTitleRunnable(this, title));
        }

        @JavascriptInterface
        public void getBasePageInfos(String jsonString) {
            // pageInfos is replaced with the page's JSON parsed by Gson, and this runs off the
            // main thread.
            pageInfos = new Gson().fromJson(jsonString, WebPageInfos.class);
        }

        @JavascriptInterface
        public void clickPic(String jsonInfo) {
            // The picture and its share data are parsed from JSON and handed to NewsPicActivity
            // under the NEWSPICWITHSHAREINFO key.
            NewsPicWithShareInfo info = new Gson().fromJson(jsonInfo, NewsPicWithShareInfo.class);
            Intent intent = new Intent(NewsDetailActivity.this, NewsPicActivity.class);
            intent.putExtra("NEWSPICWITHSHAREINFO", info);
            startActivity(intent);
        }

        final void shareNews(String title, String desc, String image, final String shareurl, boolean showCollect) {

            ImageView collectBtn;
            // Before refreshCollectIcon has run, the share button goes on titleRight2IMG; after it
            // has run, the button goes on titleRightIMG. The bridge methods in this class always
            // pass showCollect as true.
            if (!collected) {
                collectBtn = titleRight2IMG;
            } else {
                collectBtn = titleRightIMG;
            }
            if (showCollect) {
                collectBtn.setVisibility(View.VISIBLE);
                collectBtn.setImageResource(R.drawable.ic_busslist_detail_share);
                // The click listener carries the title, description, image and URL chosen by the
                // page.
                collectBtn.setOnClickListener(new WebAppShareClickListener(this, title, desc, image, shareurl));
            } else {
                collectBtn.setVisibility(View.GONE);
            }
        }
    }

    class NewsContentView extends FrameLayout {
        final NewsDetailActivity activity = NewsDetailActivity.this;

        WebView webView;
        SwipeRefreshLayout refreshLayout;

        public NewsContentView(Context context) {
            super(context);
            initViews();
            setupWebView();
        }

        private void initViews() {
            View.inflate(NewsDetailActivity.this, R.layout.activity_newsdetail, this);
            webView = (WebView) this.findViewById(R.id.newsdetail_webview);
            refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipeRefresh_layout);
        }

        private void setupWebView() {
            refreshLayout.setOnRefreshListener(new NewsDetailRefreshListener(this)); //下拉刷新监听


            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            // LOAD_CACHE_ELSE_NETWORK uses any cached copy even when it has expired, so a normal
            // load can show stale content. The refresh paths in this class call reload().
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setBlockNetworkImage(false);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  //处理滚动条样式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, WebView blocks mixed content by default. Compatibility mode
                // lets an https page load some http resources.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Page script reaches WebAppInterface through the global object shareInfos.
            webView.addJavascriptInterface(new WebAppInterface(), "shareInfos");

            webView.setWebViewClient(new NewsDetailWebViewClient(this));
            // The query parameters are appended starting with '?', so url is expected to carry no
            // query string of its own.
            webView.loadUrl(url + "?customerId=" + DeviceInfo.getCustomerId() + "&userId=" + DeviceInfo.getUserId() + "&channelId=" + DeviceInfo.getChannelId() +
                    "&osInfo=" + DeviceInfo.getOsInfo() + "&modelId=" + DeviceInfo.getModelId() + "&lat=" + DeviceInfo.getLat() + "&lon=" + DeviceInfo.getLon() + "&cityName=" + LocationManager2.getInstance().getSelectedCity());

            Log.d("dddd---->", "------" + url + "?customerId=" + DeviceInfo.getCustomerId() + "&userId=" + DeviceInfo.getUserId() + "&channelId=" + DeviceInfo.getChannelId() +
                    "&osInfo=" + DeviceInfo.getOsInfo() + "&modelId=" + DeviceInfo.getModelId() + "&lat=" + DeviceInfo.getLat() + "&lon=" + DeviceInfo.getLon() + "&cityName=" + LocationManager2.getInstance().getSelectedCity());
        }

        final void updateBackButton() {
            // The left title text is shown only while the WebView has history to go back to.
            if (webView.canGoBack()) { //webview可以后退时显示左侧按钮
                commTitleLeftTV.setVisibility(View.VISIBLE);
            } else {
                commTitleLeftTV.setVisibility(View.GONE);
            }
        }

        private void reload() {
            webView.reload();
        }

        final void showShareDialog(String title) {
            String shareTitle;
            // A null title falls back to defaultTitle. The chosen value is passed to the comment
            // dialog as its reply target id, and the dialog is shown anchored to the bottom.
            if (null == title) {
                shareTitle = defaultTitle;
            } else {
                shareTitle = title;
            }
            CommentPublishDialog dialogView = new CommentPublishDialog(getContext());
            dialogView.setReplyTargetId(shareTitle);
            CommonDialog dialog = DialogUtils.createSideDialog(getContext(), dialogView);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }

        /**
         * 获取当前Web页标题
         */
        final String getPageTitle() {
            return webView.getTitle();
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onClickBackBtn() {
        goBackOrFinish();
    }

    public void goBackOrFinish() {
        WebView webView = contentView.webView;
        // Web history is used first, so back steps through pages inside the WebView. Only when
        // there is no history does the activity finish through the overridden finish.
        if (webView.canGoBack()) {
            contentView.webView.goBack();
        } else {
            this.finish();
        }
    }

    @Override
    protected void onLeftBtnClick() { //左键点击
        // This closes the screen at once, without stepping back through web history.
        this.finish();
    }

    public void reloadPage() {
        contentView.reload();
    }
}
