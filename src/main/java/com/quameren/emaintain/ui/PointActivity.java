/*
 * Shows the user's point balance passed in the intent and a web page of point services for the
 * selected city. PointView builds the layout, shows the balance and sends fetchPointInfo with an
 * EntityUrlHandler, while loadWebPage resolves a service URL and loads it into the WebView. Back
 * actions first step back through the WebView history before finishing, and the title's neighbour
 * button opens an instruction dialog sized to the visible window.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;

public class PointActivity extends BaseBackTitleActivity  {
    private PointView pointView;
    /**
     * Balance text shown as is; falls back to "0" when the extra is missing or empty.
     */
    private String point = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so it already holds its value by the time PointView, whose
        // bindData displays it, is built.
        point = getIntent().getStringExtra("point");
        if(TextUtils.isEmpty(point)) {
            point = "0";
        }
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void setContentView() {
        pointView = new PointView(this);
        setContentView(pointView);
    }
    
    class PointView extends FrameLayout {
        final PointActivity owner = PointActivity.this;
        private WebView webView;
        private View detailBtn;
        private TextView pointText;
        WebViewUrlClient webViewClient;
        
        /**
         * Order matters: views are looked up first because the client, the data binding and the
         * request all use them.
         */
        public PointView(Context context) {
            super(context);
            initView();
            initWebClient();
            bindData();
            requestPoints();
        }
        
        private void initView() {
            inflate(PointActivity.this.getBaseContext(), R.layout.activity_point, this);
            webView = (WebView) findViewById(R.id.point_services);
            detailBtn = findViewById(R.id.point_detail_btn);
            pointText = (TextView) findViewById(R.id.point);
        }

        private void initWebClient() {
            webViewClient = new WebViewUrlClient();
        }
        
        private void bindData() {
            detailBtn.setOnClickListener(detailClickListener);
            pointText.setText(point);
        }
        
        private void requestPoints() {
            // Asks for point info for the currently selected city; the handler receives both this
            // view and the activity.
            ApiClient.SINGLETON.fetchPointInfo(LocationManager2.getInstance().getSelectedCity(), new EntityUrlHandler(this, PointActivity.this));
        }
        
        private OnClickListener detailClickListener = new PointClickListener(this);
        
        /**
         * The relative URL is resolved by UrlUtils; JavaScript is enabled, zoom is off and
         * LOAD_NO_CACHE makes each load go to the network instead of the cache.
         */
        final void loadWebPage(String serviceUrl) {
            String whole = UrlUtils.resolveUrl(serviceUrl);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true); // 设置支持JS解析
            webSettings.setBuiltInZoomControls(false); // 不显示缩放控件
            webSettings.setSupportZoom(false); // 不支持放大，缩小
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDefaultTextEncodingName("UTF-8"); // 设置编码格式
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(whole);
        }
    }
    
    @Override
    protected void setTitleViews() {
        title = "我的积分";
        titleNeighborBtn.setText("说明");
        titleNeighborBtn.setTextSize(14);
        titleNeighborBtn.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void onTitleNeighborClick() {
        // Sizes the dialog to the window's visible display frame, the area left after system
        // decorations, so it fills the usable screen.
        Rect outRect = new Rect();
        getWindow().findViewById(Window.ID_ANDROID_CONTENT)
            .getWindowVisibleDisplayFrame(outRect);

        int height = outRect.height();
        int width = outRect.width();
        CommonDialog pointInstructionDialog = DialogUtils.createStyledDialog(this, R.layout.cv_point_instruction_page);
        pointInstructionDialog.setSize(width, height);
        pointInstructionDialog.show();
    }
    
    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }
    
    @Override
    protected void onClickBackBtn() {
        goBackOrFinish();
    }
    
    /**
     * Both the back key and the title back button route here, so web history is used up before the
     * activity closes.
     */
    public void goBackOrFinish() {
        if (pointView.webView.canGoBack()) {
            pointView.webView.goBack();
        } else {
            finish();
        }
    }
}
