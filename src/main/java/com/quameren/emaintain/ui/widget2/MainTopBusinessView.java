/*
 * A panel that inflates a layout holding a MainWebView and a go-to-business image, sets up the web
 * view for script pages and loads a URL as soon as it is built. Taps on the image go through
 * MainTopBusinessClickListener to the OnTopActionListener given to setListener. Page script
 * reaches the view through a bridge named androidTopMenu. The business, context and adapters are
 * package-visible so the separate listener classes can read them.
 */
package com.quameren.emaintain.ui.widget2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomButtonsController;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.MainThreadHelper;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.model.MianTopBusiness;
import com.quameren.emaintain.ui.adapter.BroadcastAdapter;
import com.quameren.emaintain.ui.adapter.RecommendServiceAdapter;
import com.quameren.emaintain.ui.fragment.MainWebPageFragment;
import com.quameren.emaintain.utils.LogUtil;

import java.lang.reflect.Method;

public class MainTopBusinessView extends FrameLayout {

    /**
     * Package-visible so MainTopBusinessClickListener can call it; it is null until setListener
     * runs.
     */
    MainWebPageFragment.OnTopActionListener listener;

    private MainWebView webView;
    private ImageView goToBusinessImage;

    /**
     * Created in field initializers, which run before the constructor body, so they exist when
     * initView attaches them.
     */
    private WebViewClient webViewClient = new MainTopWebViewClient(this);
    private OnClickListener clickListener = new MainTopBusinessClickListener(this);

    private String url;
    Context context;
    /**
     * Set only by the business constructor; it stays null with the URL constructor.
     */
    MianTopBusiness business;

    public MainTopBusinessView(Context context, MianTopBusiness bussiness) {
        super(context);
        this.context = context;
        this.business = bussiness;
        initView();
    }

    public MainTopBusinessView(Context context, String url) {
        super(context);
        this.context = context;
        // url must be assigned before initView, which loads it straight away.
        this.url = url;
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.include_main_top_down_lay, MainTopBusinessView.this);
        webView = (MainWebView) findViewById(R.id.main_top_webview);
        goToBusinessImage = (ImageView) findViewById(R.id.mian_top_goto_bussiness_below_im);
        goToBusinessImage.setOnClickListener(clickListener);
        configureWebSettings();
        // Loading comes last, after the web view has its settings, client and bridge.
        loadUrl(url);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configureWebSettings() {
        final WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and database support are turned on so script pages and the
        // bridge can work.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // From Honeycomb on, pinch zoom is enabled with the on-screen buttons hidden; older
        // systems go through enableZoomControls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        }
        else {
            enableZoomControls();
        }
        // Page script reaches this object as androidTopMenu. On API 17 and later only methods
        // marked @JavascriptInterface are exposed.
        webView.addJavascriptInterface(new MainTopJsBridge(), "androidTopMenu");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new MainTopWebChromeClient(this));
    }

    // 低版本系统通过反射获取缩放控件
    private void enableZoomControls() {
        // The method is looked up by name through reflection; any failure is printed and zoom
        // setup is skipped.
        final String zoomButtonMethod = "getZoomButtonsController";
        try {
            @SuppressWarnings("rawtypes")
            final Class wc = Class.forName("android.webkit.WebView");
            @SuppressWarnings("unchecked")
            final Method zoomMethod = wc.getMethod(zoomButtonMethod);
            final ZoomButtonsController zbc = (ZoomButtonsController) zoomMethod.invoke(this, true);
        }
        catch (Exception cn) {
            cn.printStackTrace();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void loadUrl(String aurl) {
        LogUtil.error("tp", "url========================" + aurl);
        // Common parameters are appended before loading, so each page request carries them; both
        // the raw and the extended URL are logged.
        aurl = UrlUtils.appendCommonParams(aurl);
        LogUtil.error("tp", "addAtomParams4Web========url================" + aurl);
        webView.loadUrl(aurl);
    }

    private void refreshUrl(String aurl) {
        // Loads only when the URL differs from the stored one, then stores it; aurl must not be
        // null. Example: with A stored, refreshUrl(A) loads nothing, and refreshUrl(B) loads B and
        // stores B.
        if (!aurl.equals(url)) {
            loadUrl(aurl);
        }
        setUrl(aurl);
    }

    public void reload() {
        // Reloads the page the web view currently holds, including the appended parameters.
        webView.reload();
    }

    class MainTopJsBridge {
        @JavascriptInterface
        public void refresh() {
            // JavaScript interface calls arrive on a background thread, so the work is posted to
            // the main thread.
            MainThreadHelper.post(new MainTopJsBridgeRunnable(this));
        }
    }

    public void setListener(final MainWebPageFragment.OnTopActionListener listener) {
        this.listener = listener;
    }

    private AdapterView.OnItemClickListener broadcastItemClickListener = new MainTopBroadcastItemClickListener(this);
    private AdapterView.OnItemClickListener serviceItemClickListener = new MainTopServiceItemClickListener(this);

    /**
     * Read by the item click listeners, which look up the tapped entry by position.
     */
    BroadcastAdapter broadcastAdapter;
    RecommendServiceAdapter serviceAdapter;
}
