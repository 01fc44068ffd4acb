/*
 * Shows one standard service for the user's car model. The activity hosts a ServiceStandardView,
 * which asks ApiClient for the service's attributes, adds one option grid per attribute, and in
 * onOptionSelected updates the recommendation, detail and brand panels from the picked options.
 * The choices are kept in selectedOptions, keyed by attribute id. getSelectedOptionIds turns them
 * into a comma list, and submitSelection passes that list to the business-list screen. A car
 * picked elsewhere comes back through onActivityResult with request code 10, which clears the
 * grids and requests the service again for that model.
 */
package com.quameren.emaintain.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.StandardServiceInfo;
import com.quameren.emaintain.data.model.StandardServiceInfo.Attributes;
import com.quameren.emaintain.data.model.StandardServiceInfo.Options;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.GasCardAdapter;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.favorite.WebViewUrlClient;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.widget2.ScrollViewItemGv;
import com.quameren.emaintain.ui.widget2.ServiceStandardItemView;
import com.quameren.emaintain.ui.widget2.SuperSwipeRefreshLayout;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceStandardActivity extends BaseBackTitleActivity {

    private ServiceStandardView serviceView;

    public static final String TAG = ServiceStandardActivity.class.getSimpleName();

    public static final String EXTRA_SERVICE_NAME = "serviceName";
    public static final String EXTRA_SERVICE = "service";

    /**
     * Opens BussinessListActivity, not this screen, passing the name and id under the same extra
     * keys this activity reads from its own intent.
     */
    public static void startBussinessList(Context ctx, String serviceName, String serviceId) {
        Intent intent = new Intent(ctx, BussinessListActivity.class);
        intent.putExtra(EXTRA_SERVICE_NAME, serviceName);
        intent.putExtra(EXTRA_SERVICE, serviceId);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so acceleration is set before the base class does its own
        // creation work.
        DeviceUtils.enableHardwareAcceleration(this);
        super.onCreate(savedInstanceState);
        // Records a page event whose "serviceId" parameter is filled from the EXTRA_SERVICE_NAME
        // extra.
        Map<String, String> map = new HashMap<String, String>();
        map.put("serviceId", getIntent().getStringExtra(EXTRA_SERVICE_NAME));
        Analytics.trackEventWithParams(getBaseContext(), "StandServicePage", map);
    }

    @Override
    protected void setContentView() {
        // The whole screen is one programmatically built view; its constructor inflates the layout
        // and starts the first request.
        serviceView = new ServiceStandardView(this);
        setContentView(serviceView);
    }

    @Override
    protected void setTitleViews() {
        // The service name from the launching intent serves as the title and is also stored in the
        // static currentTitle.
        title = getIntent().getStringExtra(ServiceStandardActivity.EXTRA_SERVICE_NAME);
        currentTitle = title;
    }

    /**
     * Compared against the number of selected options in getSelectedOptionIds.
     */
    public static final int NO_SELECTION = 0;
    /**
     * Static, so it is shared by every instance and holds whichever title was set last.
     */
    public static String currentTitle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and request code 10 is the only code acted on;
        // other codes are ignored.
        if(RESULT_OK==resultCode) {
            switch (requestCode) {
                case 10:
                    final CarDetail cd = (CarDetail) data
                            .getSerializableExtra("cardetail");
                    serviceView.modelNameView.setText(cd.getModelName());
                    serviceView.carTypeView.setText(cd.getCarTypeName());

                    // Clearing the old grids first is needed because addAttributeViews appends to
                    // orderLayout, so a second response would otherwise stack a second set of
                    // grids under the first.
                    if( null != serviceView.orderLayout ) serviceView.orderLayout.removeAllViews();
                    serviceView.requestServiceInfo(cd.getModelId());
                    break;
            }
        }
    }


    class ServiceStandardView extends FrameLayout {
        final ServiceStandardActivity outer = ServiceStandardActivity.this;

        /**
         * Keyed by attribute id (the adapter's service id), so picking another option in the same
         * grid replaces the earlier choice for that attribute.
         */
        private final List<GasCardAdapter> optionAdapters = new ArrayList<GasCardAdapter>();
        private final List<ScrollViewItemGv> attributeItemViews = new ArrayList<ScrollViewItemGv>();
        private LinearLayout orderLayout;
        GasCardAdapter optionAdapter;

        TextView noDataTipView;
        View noDataView;
        CommLoadErrLayout loadErrLayout;

        private TextView modelNameView;
        private TextView carTypeView;

        private Button bussButton;
        private TextView changeCarView;
        private ImageButton paymentImage;
        private TextView topTitleView;
        private RelativeLayout recommendLayout,carSelectLayout;
        private LinearLayout selectDescLayout,bottomLayout;

        private TextView selectTypeView,selectNumberView,selectDescView,useDescView;
        /**
         * Keyed by attribute id (the adapter's service id), so picking another option in the same
         * grid replaces the earlier choice for that attribute.
         */
        Map<String, Options> selectedOptions = new HashMap<String,Options>();

        StandardServiceInfo serviceInfo;
        WebView detailWebView;
        /**
         * Starts empty and is only overwritten by a non-empty description URL from a picked
         * option, so it keeps the last one seen.
         */
        String descriptionUrl = "";

        /**
         * Used by submitSelection; requestServiceInfo reads the extra itself rather than this
         * field.
         */
        private String serviceId;
        View footerView;
        ScrollView scrollView;
        SuperSwipeRefreshLayout swipeRefresh;

        public ServiceStandardView(Context context) {
            super(context);
            // initViews must run first because initWebView configures the WebView that initViews
            // looks up.
            initViews();
            initWebView();
            requestServiceInfo(UserSessionManager.getModelId());
            // Assigned after the request is sent, which is harmless here because
            // requestServiceInfo reads the extra directly.
            serviceId = getIntent().getStringExtra(EXTRA_SERVICE);
        }

        private void initViews() {
            // Inflates into this FrameLayout, so the findViewById calls below search the inflated
            // layout.
            View.inflate(ServiceStandardActivity.this, R.layout.activity_service_standard, this);

            modelNameView = (TextView) findViewById(R.id.service_standard_car_classandname);
            carTypeView = (TextView) findViewById(R.id.service_standard_car_carTypeName);
            carSelectLayout = (RelativeLayout) findViewById(R.id.service_standard_top_car_select);

            changeCarView = (TextView) findViewById(R.id.service_standard_car_class_change);
            orderLayout = (LinearLayout) findViewById(R.id.service_standard_car_order);
            selectTypeView = (TextView)findViewById(R.id.service_standard_car_select_type);
            selectNumberView = (TextView)findViewById(R.id.service_standard_car_select_number);
            selectDescView = (TextView)findViewById(R.id.service_standard_car_select_desc);
            useDescView = (TextView)findViewById(R.id.service_standard_select_use_desc);

            bussButton = (Button) findViewById(R.id.service_standard_select_buss);
            detailWebView = (WebView) findViewById(R.id.event_service_standard_wv);
            paymentImage = (ImageButton)findViewById(R.id.service_standard_payment_image);
            topTitleView = (TextView)findViewById(R.id.service_standard_top_title_top);
            noDataView = findViewById(R.id.comm_nodata_root);
            noDataTipView = (TextView) findViewById(R.id.comm_nodata_tip);
            loadErrLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);

            recommendLayout = (RelativeLayout)findViewById(R.id.service_standard_lay);
            selectDescLayout = (LinearLayout)findViewById(R.id.service_standard_car_select_desc_lay);
            bottomLayout = (LinearLayout)findViewById(R.id.service_standard_botton_lay);

            // clickListener is a field initializer, and Java runs those before the constructor
            // body, so it is already non-null here.
            bussButton.setOnClickListener(clickListener);
            changeCarView.setOnClickListener(clickListener);
            paymentImage.setOnClickListener(clickListener);

            LinearLayout upPartView = (LinearLayout) findViewById(R.id.servstandard_scrollview_uppart);
            scrollView = (ScrollView)findViewById(R.id.servstandard_scrollview);
            footerView = findViewById(R.id.service_standard_footer);
            ((TextView)footerView.findViewById(R.id.service_standard_footer_tv)).setText("继续拖动，查看详细服务说明");

            swipeRefresh = (SuperSwipeRefreshLayout)findViewById(R.id.swipe_refresh);
            // Only the bottom pull is used; the top pull-to-refresh is disabled, which leaves
            // onRefresh empty.
            swipeRefresh.setRefreshEnabled(false);
            swipeRefresh.setLoadMoreEnabled(true);

            final View footview = LayoutInflater.from(swipeRefresh.getContext()).inflate(R.layout.include_standardserv_footerview, null);
            final TextView footTextView = (TextView)footview.findViewById(R.id.service_standard_footer_tv);
            footTextView.setText("继续拖动，查看详细服务说明");
            swipeRefresh.setFooterView(footview);
            swipeRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onPullDistance(int distance) {
                    if( null != swipeRefresh ) {
                        float y = upPartView.getMeasuredHeight();
                        // The hint switches once the upper part's height plus twice the pull
                        // distance reaches the scroll view's height. For example, with an upper
                        // part of 800 px and a scroll view of 1200 px, the hint changes at a pull
                        // of 200 px.
                        if( y+distance*2>=scrollView.getMeasuredHeight()) {
                            footTextView.setText("释放查看服务说明");
                        }
                        else footTextView.setText("继续拖动，查看详细服务说明");
                    }
                }

                @Override
                public void onPullEnable(boolean enable) {
                    footTextView.setText(enable ? "释放查看服务说明" : "继续拖动，查看详细服务说明");
                }
            });
            // The push listener gets this view, the upper part and the footer text, so it can act
            // on the same hint when the pull completes.
            swipeRefresh.setOnPushLoadMoreListener(new ServiceStandardRefreshListener(this, upPartView, footTextView));
        }

        void requestServiceInfo(String modelId) {
            String serviceId = getIntent().getStringExtra(EXTRA_SERVICE);
            // Without a service id no request is sent, and only a toast is shown.
            if(TextUtils.isEmpty(serviceId)) {
                ToastUtil.showToastDefault("服务id不能为空！");
            }
            else {
                // An empty or null model id falls back to the session's model. The retry in
                // showLoadError passes the session's model, not a model picked through
                // onActivityResult.
                if(TextUtils.isEmpty(modelId)) modelId = UserSessionManager.getModelId();
                // The callback receives both this view and the activity, so it can bind the
                // response or show the load error on this screen.
                ApiClient.SINGLETON.getStandardServiceInfo( UserSessionManager.getUserInfoId(),
                                                serviceId,
                                                modelId, new ServiceStandardInfoCallback(this, ServiceStandardActivity.this));
            }
        }


        /**
         * The parameter shadows the serviceInfo field and does not assign it, yet onOptionSelected
         * and getSelectedOptionIds read that field.
         */
        void bindServiceInfo( final StandardServiceInfo serviceInfo) {
            //添加车系选择型服务选项视图
            if( null != serviceInfo.getAttributes() ) {
                addAttributeViews(serviceInfo.getAttributes());
            }

            //刷新车型
            if("1".equals(serviceInfo.getIsMatchCar())) {
                carSelectLayout.setVisibility(VISIBLE);
                topTitleView.setVisibility(VISIBLE);
                modelNameView.setText(serviceInfo.getModelName());
                // Shown in parentheses here, while onActivityResult sets the car type without
                // them.
                carTypeView.setText("("+serviceInfo.getCarTypeName()+")");
            }
            else {
                carSelectLayout.setVisibility(GONE);
                topTitleView.setVisibility(GONE);
            }

        }

        /**
         * Each attribute gets its own item view and its own adapter. The adapter's service id is
         * set to the attribute id, and onOptionSelected uses that id as the key into
         * selectedOptions.
         */
        private void addAttributeViews(final List<Attributes> attributes) {
            for (int i = 0; i < attributes.size(); i++) {
                ServiceStandardItemView view = new ServiceStandardItemView(ServiceStandardActivity.this);
                // The optionAdapter field ends up holding only the adapter of the last attribute.
                optionAdapter = new GasCardAdapter(ServiceStandardActivity.this);
                TextView attributeNameView = (TextView)view.findViewById(R.id.service_standar_attrName);
                ScrollViewItemGv gridView = (ScrollViewItemGv)view.findViewById(R.id.service_standar_gv);
                attributeNameView.setText(attributes.get(i).getAttrName());
                optionAdapter.setOptions(attributes.get(i).getOptions());
                optionAdapter.setServiceId(attributes.get(i).getAttrId());
                gridView.setAdapter(optionAdapter);
                // Selection is reported through this listener, not through the grid's item click
                // listener, whose body is empty.
                optionAdapter.setOptionSelectListener(optionSelectListener);
                optionAdapter.notifyDataSetChanged();
                orderLayout.addView(view);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
            }
        }

        /**
         * Each of the three panels shows the new option's text if it has any. Otherwise it falls
         * back to the option chosen for the first attribute, and if that has none the panel is
         * hidden. For example, with attributes A (first) and B, picking an A option that has a
         * recommendation and then a B option without one leaves A's recommendation on screen. The
         * fallback reads serviceInfo.getAttributes().get(0), so serviceInfo must be set and hold
         * at least one attribute whenever the new option lacks a value.
         */
        final synchronized void onOptionSelected(final Options selectOptions, GasCardAdapter adapter ) {
            // Stored before the fallback checks, so when the new option belongs to the first
            // attribute the fallback finds that same option.
            selectedOptions.put(adapter.getServiceId(), selectOptions);

            if(!TextUtils.isEmpty(selectOptions.getDescriptionUrl()))
                descriptionUrl=selectOptions.getDescriptionUrl();

            if( !TextUtils.isEmpty(selectOptions.getRecommendDesc()) ) {
                recommendLayout.setVisibility(VISIBLE);
                selectTypeView.setText(selectOptions.getOptionName());
                selectNumberView.setText(selectOptions.getRecommendDesc());
            }
            else if(null != selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId())
                    && !TextUtils.isEmpty( selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId()).getRecommendDesc())) {
                recommendLayout.setVisibility(VISIBLE);
                Options tmpOptions = selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId());
                selectTypeView.setText(tmpOptions.getOptionName());
                selectNumberView.setText(tmpOptions.getRecommendDesc());
            }
            else {recommendLayout.setVisibility(GONE);}

            if( !TextUtils.isEmpty(selectOptions.getRecommendDetail()) ) {
                selectDescLayout.setVisibility(VISIBLE);
                selectDescView.setText(selectOptions.getRecommendDetail());
            }
            else if(null != selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId())
                    && !TextUtils.isEmpty( selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId()).getRecommendDetail())) {
                selectDescLayout.setVisibility(VISIBLE);
                Options tmpOptions = selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId());
                selectDescView.setText(tmpOptions.getRecommendDetail());
            }
            else { selectDescLayout.setVisibility(GONE); }

            if( !TextUtils.isEmpty(selectOptions.getBrandDesc()) ) {
                bottomLayout.setVisibility(VISIBLE);
                useDescView.setText(selectOptions.getBrandDesc());
            }
            else if(null != selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId())
                    && !TextUtils.isEmpty( selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId()).getBrandDesc() ) ) {
                bottomLayout.setVisibility(VISIBLE);
                Options tmpOptions = selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId());
                useDescView.setText(tmpOptions.getBrandDesc());
            }
            else { bottomLayout.setVisibility(GONE); }
            // Becomes clickable only once options for at least two attributes are stored; with a
            // single attribute this line never enables it.
            if(selectedOptions.size()>1) bussButton.setClickable(true);
            // Redraws the grid that was tapped so its selected state reflects the new choice.
            adapter.notifyDataSetChanged();
        }

        /**
         * Applies the same panel rules as onOptionSelected, but for an option that is not stored
         * in selectedOptions and without redrawing any adapter. The fallback still uses the option
         * stored for the first attribute.
         */
        synchronized void applyOptionDetails(final Options options) {

            if(!TextUtils.isEmpty(options.getDescriptionUrl()))
                descriptionUrl=options.getDescriptionUrl();

            if( !TextUtils.isEmpty(options.getRecommendDesc()) ) {
                recommendLayout.setVisibility(VISIBLE);
                selectTypeView.setText(options.getOptionName());
                selectNumberView.setText(options.getRecommendDesc());
            }
            else if(null != selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId())
                    && !TextUtils.isEmpty( selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId()).getRecommendDesc())) {
                recommendLayout.setVisibility(VISIBLE);
                Options tmpOptions = selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId());
                selectTypeView.setText(tmpOptions.getOptionName());
                selectNumberView.setText(tmpOptions.getRecommendDesc());
            }
            else {recommendLayout.setVisibility(GONE);}

            if( !TextUtils.isEmpty(options.getRecommendDetail()) ) {
                selectDescLayout.setVisibility(VISIBLE);
                selectDescView.setText(options.getRecommendDetail());
            }
            else if(null != selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId())
                    && !TextUtils.isEmpty( selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId()).getRecommendDetail())) {
                selectDescLayout.setVisibility(VISIBLE);
                Options tmpOptions = selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId());
                selectDescView.setText(tmpOptions.getRecommendDetail());
            }
            else { selectDescLayout.setVisibility(GONE); }

            if( !TextUtils.isEmpty(options.getBrandDesc()) ) {
                bottomLayout.setVisibility(VISIBLE);
                useDescView.setText(options.getBrandDesc());
            }
            else if(null != selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId())
                    && !TextUtils.isEmpty( selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId()).getBrandDesc() ) ) {
                bottomLayout.setVisibility(VISIBLE);
                Options tmpOptions = selectedOptions.get(serviceInfo.getAttributes().get(0).getAttrId());
                useDescView.setText(tmpOptions.getBrandDesc());
            }
            else { bottomLayout.setVisibility(GONE); }
            if(selectedOptions.size()>1) bussButton.setClickable(true);
        }


        @SuppressLint("SetJavaScriptEnabled")
        private void initWebView() {
            WebSettings settings = detailWebView.getSettings();
            // JavaScript is enabled and caching is turned off, so the description page is fetched
            // from the network on every load.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setCacheMode(settings.LOAD_NO_CACHE);
            WebViewUrlClient urlClient = new WebViewUrlClient();
            detailWebView.setWebViewClient(urlClient);
            detailWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            detailWebView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the WebView's default long-press
                    // handling does not run.
                    return true;
                }
            });
        }

        final void showLoadError() {

            // Hides the no-data view so only the error layout shows. The retry listener is given
            // this view so it can send the request again.
            noDataView.setVisibility(View.GONE);
            loadErrLayout.setVisibility(View.VISIBLE);
            loadErrLayout.setLoadErrorListener(new ServiceStandardRetryListener(this));
        }

        /**
         * Returns option ids each followed by a comma, in the HashMap's key order, which is not
         * defined. With exactly one attribute, the first stored option is taken and the loop
         * stops. With two or more attributes and fewer choices, it shows a toast, disables the
         * button and breaks on the first pass, so the result is empty. With two attributes chosen
         * as options 7 and 9, the result is "7,9," or "9,7,". If nothing is selected the loop
         * never runs and the result is empty.
         */
        final String getSelectedOptionIds() {
            String selectOptionIds = "";
            // Before the service info is set there is nothing to build, so an empty string is
            // returned.
            if( null == serviceInfo ) return selectOptionIds;

            int attributeSum = serviceInfo.getAttributes().size(), optionSum = selectedOptions.size();

            for(String key : selectedOptions.keySet()) {
                // With zero attributes this branch is skipped and every stored option is appended
                // by the final branch.
                if( attributeSum<2&&attributeSum!=0/*是否需要全选*/) {
                    selectOptionIds += (selectedOptions.get(key)).getOptionId()+",";
                    break;
                }
                else if (optionSum == NO_SELECTION) {

                    ToastUtil.showToastDefault("请选择服务选项！");
                    bussButton.setClickable(false);
                }
                else if(optionSum < attributeSum) { //未选择全部选项
                    bussButton.setClickable(false);
                    ToastUtil.showToastDefault("注意，所有服务选项都要选择！");
                    break;
                }
                else {
                    selectOptionIds += (selectedOptions.get(key)).getOptionId()+",";
                }

            }

            return selectOptionIds;
        }

        final void submitSelection( String optionIds ) {
            if(!TextUtils.isEmpty(optionIds)) {
                // Drops the trailing comma that getSelectedOptionIds leaves, so "7,9," becomes
                // "7,9". An empty string launches nothing.
                optionIds = optionIds.substring(0, optionIds.length()-1);/// 减去","
                bussButton.setClickable(true);
                // Integer.valueOf throws NumberFormatException if the offer service id is not a
                // whole number, and serviceInfo must be non-null here.
                ServiceStandardBussinessListActivity.launch(ServiceStandardActivity.this,
                                                            Integer.valueOf(serviceInfo.getOfferServiceId()),
                                                            serviceId,
                                                            optionIds,
                                                            getIntent().getStringExtra(EXTRA_SERVICE_NAME));
            }
        }

        final void loadDescription( String descriptionUrl ) {
            // The stored URL passes through UrlUtils.formatUrl before it is loaded into the
            // WebView.
            String url = UrlUtils.formatUrl(descriptionUrl);
            detailWebView.loadUrl(url);
        }

        /**
         * Both listeners are created in field initializers, which finish before the constructor
         * calls initViews and, later, addAttributeViews.
         */
        private OnClickListener clickListener = new ServiceStandardClickListener(this);
        private GasCardAdapter.OptionSelectListener optionSelectListener = new ServiceStandardOptionsListener(this);

    }
}
