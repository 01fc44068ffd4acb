/*
 * Shows a mall product's detail. An intent carrying a product id opens this activity, and its
 * content view requests the detail from ApiClient as soon as it is built. A response handler built
 * with both the view and the activity then works with bindDetail, which fills the header image,
 * point price, status text and embedded web summary, or with showLoadError, which swaps in the
 * retry layout. The header tap listener and the exchange dialog both work from the bound
 * MallDetail. The back key walks the web view's history before it closes the screen.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.MallDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.MallExchangeDialog;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class MallDetailsActivity extends BaseBackTitleActivity {

    //传递商品id的Intent key
    public static String productIdExtra;

    private MallDetailView contentView;


    /**
     * 商城商品详情
     *
     * @param context
     * @param productId
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent();
        intent.setClass(context, MallDetailsActivity.class);
        intent.putExtra(productIdExtra, productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        // Building the view inflates the layout and sends the detail request at once, so no
        // separate load step follows.
        contentView = new MallDetailView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "商品详情";

    }

    @Override
    protected void onClickBackBtn() {
        navigateBack();
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /**
     * Back and the title bar's back button both come here: while the embedded page has history,
     * one press goes back one page; only when it has none does the activity finish.
     */
    public void navigateBack() {
        if (contentView.webView.canGoBack()) {
            contentView.webView.goBack();
        } else {
            finish();
        }
    }


    /**
     * Content view of the activity; constructing it inflates the layout, looks up the widgets and
     * starts loading, in that order, since loading results land in widgets that initViews must
     * have found first.
     */
    class MallDetailView extends FrameLayout {
        final MallDetailsActivity activity = MallDetailsActivity.this;

        private ImageView topIcon;
        private LinearLayout topLayout;
        private TextView codeText;
        private TextView exchangeText;
        private WebView webView;
        CommLoadErrLayout loadErrLayout;
        LinearLayout dataLayout;

        /**
         * Dialog from the latest showBuyDialog call; each call replaces it.
         */
        private CommonDialog dialog;

        protected DisplayImageOptions displayOptions;


        public MallDetailView(Context context) {
            super(context);
            initViews();
            loadDetail();
        }

        private void initViews() {
            inflate(MallDetailsActivity.this, R.layout.activity_product_details, this);

            topIcon = (ImageView) findViewById(R.id.product_details_top_icon);
            topLayout = (LinearLayout) findViewById(R.id.product_details_top_layout2);
            codeText = (TextView) findViewById(R.id.product_details_code_tv);
            exchangeText = (TextView) findViewById(R.id.product_details_exchange_tv);
            webView = (WebView) findViewById(R.id.event_overview_wv);

            loadErrLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
            dataLayout = (LinearLayout) findViewById(R.id.data_show);


            initDisplayOptions();
        }

        private void initDisplayOptions() {
            // The same default icon covers loading, a missing URL and a failed load; images are
            // cached in memory and on disk, decoded at a power-of-two downsample in RGB_565 (2
            // bytes per pixel instead of 4) and faded in over 300 ms.
            displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_busslist_detail_shopicon_defaut)
                    .showImageForEmptyUri(R.drawable.ic_busslist_detail_shopicon_defaut)
                    .showImageOnFail(R.drawable.ic_busslist_detail_shopicon_defaut)
                    .cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(300)).build();
        }

        final void loadDetail() {
            // With a null or empty id no request is sent and the layout stays as inflated.
            String productId = getIntent().getStringExtra(productIdExtra);
            if (!TextUtils.isEmpty(productId)) {
                ApiClient.SINGLETON.getMallDetail(
                        productId, UserSessionManager.getCustomerId(),
                        new MallDetailResponseHandler(this, MallDetailsActivity.this));
            }
        }

        final void showLoadError() {
            // Swaps the data area for the error layout and attaches a retry listener built with
            // this view.
            loadErrLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            loadErrLayout.setLoadErrorListener(new MallRetryListener(this));
        }

        void bindDetail(MallDetail detail) {
            // A null or empty advertise URL shows the default icon set in displayOptions.
            ImageLoader.getInstance().displayImage(detail.getAdvertiseUrl(), topIcon, displayOptions, null);

            codeText.setText(detail.getPointPrice());
            exchangeText.setText(detail.getItemStatusDescription());

            loadWebContent(detail.getSummaryUrl());

            // setOnClickListener makes the view clickable, so the clickable state has to be set
            // after it, as the branch below does.
            topLayout.setOnClickListener(new MallDetailActionClickListener(this, detail));
            // Only item operations "1" and "2" leave the header tappable with blue status text;
            // any other value, null included, disables the tap and greys the text. For example,
            // "3" fails both equals checks and takes the first branch.
            if (!"1".equals(detail.getItemOperate()) && !"2".equals(detail.getItemOperate())) {
                topLayout.setClickable(false);
                exchangeText.setTextColor(getResources().getColor(R.color.colC2C2C6));
            } else {
                exchangeText.setTextColor(getResources().getColor(R.color.col6EAADE));
                topLayout.setClickable(true);
            }
            topIcon.setOnClickListener(new AwardUrlClickListener(this, detail));

        }

        private void loadWebContent(String url) {
            // Settings are reapplied on every call before loading; JavaScript is on, zoom is off,
            // and LOAD_NO_CACHE makes each load bypass the web cache.
            String urlContent = UrlUtils.buildUrl(url);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDefaultTextEncodingName("UTF-8");
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewUrlClient());
            // The client is set before loading, so link handling during this load already goes
            // through WebViewUrlClient.
            webView.loadUrl(urlContent);

        }

        final void showBuyDialog(MallDetail detail) {
            // The dialog view is built from the same detail that was bound; the dialog is kept in
            // the field and shown with its title hidden.
            MallExchangeDialog dialogView = new MallExchangeDialog(MallDetailsActivity.this, detail);
            dialog = DialogUtils.createDialog(MallDetailsActivity.this, dialogView);
            dialog.setTitleVisible(false).show();

        }


    }
}
