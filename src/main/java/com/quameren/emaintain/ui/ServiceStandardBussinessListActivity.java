/*
 * Shows a paged list of shops for one standard service, chosen by the service type, service,
 * option ids and name passed in the launching intent. The activity's only content is the inner
 * ServiceStandardListView, whose constructor inflates the layout, wires listeners, works out the
 * category from the service type and requests page 0. Each request reads location, session and
 * filter fields and hands the response to a callback object. The view's show, append, footer and
 * error methods then update the list, the empty view and the error layout. Paging state lives in
 * the loading flag and the adapter's accumulated data.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewShopListItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.FilterListAdapter;
import com.quameren.emaintain.ui.adapter.ServiceStandardAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.BusFilterDialog;
import com.quameren.emaintain.ui.dialog.BusFilterDialog.FilterType;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.Analytics;
import com.quameren.emaintain.utils.DeviceUtils;
import com.quameren.emaintain.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class ServiceStandardBussinessListActivity extends BaseActivityManager {

    public static final String EXTRA_SERVICE_TYPE  = "servicetype";
    public static final String EXTRA_SERVICE      = "service";
    public static final String EXTRA_OPTION_IDS   = "optionIds";
    public static final String EXTRA_SERVICE_NAME = "serviceName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView; Android throws if it comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(new ServiceStandardListView(this));

        Map<String, String> options = new HashMap<String, String>();
        // The event parameter keyed serviceId is filled from the service-name extra, not from the
        // service extra.
        options.put("serviceId", getIntent().getStringExtra(EXTRA_SERVICE_NAME));
        Analytics.trackEventWithParams(getBaseContext(), "StandServicePageSelectBusi", options);

    }

    public static void launch(Context context, int serviceType, String service,
            String optionIds, String serviceName) {
        Intent intent = new Intent(context, ServiceStandardBussinessListActivity.class);
        // The service type travels as a String and is parsed back to an int in initListeners.
        intent.putExtra(EXTRA_SERVICE_TYPE, String.valueOf(serviceType));
        intent.putExtra(EXTRA_SERVICE, service);
        intent.putExtra(EXTRA_OPTION_IDS, optionIds);
        intent.putExtra(EXTRA_SERVICE_NAME, serviceName);
        context.startActivity(intent);
    }

    class ServiceStandardListView extends FrameLayout implements AbsListView.OnScrollListener {
        final ServiceStandardBussinessListActivity outer = ServiceStandardBussinessListActivity.this;

        private ImageView backButton;
        private TextView mapButton;
        private TextView locationFilter;
        private TextView moneyFilter;
        private View highQualityTab;
        private TextView titleView;
        private XListView shopListView;
        private ListView menuList;

        View emptyView;
        TextView emptyTipView;
        CheckBox highQualityCheckBox;
        CommLoadErrLayout loadErrorLayout;

        /**
         * These three filters start null and are sent as-is with each shop request until something
         * assigns them.
         */
        String sortOrder;
        String areaId;
        String brandId;
        String sortMode = "0";
        String optionIds;

        /**
         * Last page list shown; appendShops makes the adapter hold the merged items under the
         * newest page's paging data.
         */
        EntityList<NewShopListItem> shopList;
        ServiceStandardAdapter shopAdapter;
        FilterListAdapter menuAdapter;

        /**
         * Category comes from the service type: the tens digit for two-digit types, otherwise the
         * type itself.
         */
        int category;
        int serviceId = 0;

        /**
         * While true, requestShops ignores further calls.
         */
        boolean loading;

        /**
         * Category keys 1 to 5 mapped to their display labels; filled by initCategoryNames after
         * the first request is sent.
         */
        private final SparseArray<String> categoryNames = new SparseArray<String>(5);
        private boolean menuNotShown = true;

        /**
         * Listener fields are initialized before this constructor body runs, so initListeners
         * never sees them null.
         */
        public ServiceStandardListView(Context context) {
            super(context);
            initViews();
            initListeners();
        }

        private void initCategoryNames() {
            categoryNames.put(4, "维修");
            categoryNames.put(1, "洗车");
            categoryNames.put(3, "保养");
            categoryNames.put(2, "美容");
            categoryNames.put(5, "小保养");
        }

        private void initViews() {
            // Passing this as the root attaches the layout under this FrameLayout, so the
            // findViewById calls below search it.
            View.inflate(ServiceStandardBussinessListActivity.this,
                    R.layout.activity_service_standard_bussiness_list, this);

            backButton = (ImageView) findViewById(R.id.service_shop_back);
            mapButton = (TextView) findViewById(R.id.service_shop_select_map);
            locationFilter = (TextView) findViewById(R.id.service_shop_select_loction_first);
            moneyFilter = (TextView) findViewById(R.id.service_shop_select_money_first);

            highQualityTab = findViewById(R.id.shop_serv_highQuality_tab);
            highQualityCheckBox = (CheckBox) findViewById(R.id.shop_serv_highQuality_cb);
            titleView = (TextView) findViewById(R.id.service_shop_select_title);
            shopListView = (XListView) findViewById(R.id.service_shop_list);

            emptyView = findViewById(R.id.comm_nodata_root);
            emptyTipView = (TextView)findViewById(R.id.comm_nodata_tip);

            loadErrorLayout = (CommLoadErrLayout)findViewById(R.id.loaderr_lay);
            menuList = (ListView) findViewById(R.id.shop_list_btm_menu);
        }

        private void initListeners(){
            backButton.setOnClickListener(clickListener);
            mapButton.setOnClickListener(clickListener);
            locationFilter.setOnClickListener(clickListener);
            moneyFilter.setOnClickListener(clickListener);
            highQualityTab.setOnClickListener(clickListener);
            highQualityCheckBox.setOnCheckedChangeListener(highQualityListener);

            shopListView.a(false);
            // A missing or non-numeric extra leaves type at 0, since the parse exception is
            // swallowed.
            String serviceValue = getIntent().getStringExtra(EXTRA_SERVICE_TYPE);
            int type = 0;
            if(!TextUtils.isEmpty(serviceValue)){
                try{
                    type = Integer.valueOf(serviceValue);
                }catch (Exception e){
                }
            }
            // two-digit types carry the category in the tens digit
            if(type >= 10){
                // Example: type 32 gives category 3 and serviceId =
                // FilterType.fromIndex(3).indexOfId(32); type 4 gives category 4 and serviceId
                // stays 0.
                category = type / 10;
                serviceId = FilterType.fromIndex(category).indexOfId(type);
            }else{
                category = type;
            }
            requestShops(0);
            initCategoryNames();
            titleView.setText(getIntent().getStringExtra(EXTRA_SERVICE_NAME));
        }

        final boolean shouldShowHighQualityTip() {
            // Defaults to true when the preference has never been stored.
            return PreferenceHelper.getInstance()
                    .getBoolean("IS_1ST_SHOW_HQ_TIP", true);
        }

        private CompoundButton.OnCheckedChangeListener highQualityListener = new HighQualityCheckListener2(this);

        private View.OnClickListener clickListener = new BussinessListClickListener2(this);

        private BusFilterDialog.FilterCallback categoryCallback = new BussinessFilterListener(this);

        private BaseHttpHandler requestCallback = new BussinessListCallback(this,ServiceStandardBussinessListActivity.this);

        private XListView.IXListViewListener scrollListener = new BussinessListLoadMoreListener(this);

        /**
         * Sent as the page size on every request; a compile-time constant, which is why a static
         * field is allowed in this inner class.
         */
        private static final int PAGE_SIZE = 16;

        /**
         * Builds the menu only on the first call; menuNotShown then stays false, so later calls do
         * nothing.
         */
        final void showMenu() {
            if (menuNotShown) {
                FilterType filterType = FilterType.fromIndex(category);
                filterType.setAlternate(true);
                menuAdapter = new FilterListAdapter(ServiceStandardBussinessListActivity.this);
                String[] items = filterType.getLabels();
                int[] iconNormal = filterType.getSelectorIcons();
                int[] iconPressed = filterType.getPressIcons();
                // the menu leaves out the first entry of the filter type
                String[] newItems = new String[items.length - 1];
                int[] newIconNormal = new int[iconNormal.length - 1];
                int[] newIconPressed = new int[iconPressed.length - 1];
                System.arraycopy(items, 1, newItems, 0, items.length - 1);
                System.arraycopy(iconNormal, 1, newIconNormal, 0, iconNormal.length - 1);
                System.arraycopy(iconPressed, 1, newIconPressed, 0, iconPressed.length - 1);
                menuAdapter.setItems(newItems, newIconNormal, newIconPressed);
                menuList.setAdapter(menuAdapter);
                // The menu is 32% of the screen width, e.g. 0.32 × 1080 = 345.6, cast down to 345
                // pixels.
                FrameLayout.LayoutParams params = setMenuWidth((int) (0.32 * DeviceUtils.getScreenWidth(ServiceStandardBussinessListActivity.this)));
                menuList.setLayoutParams(params);
                menuList.setOnItemClickListener(new BussinessSortItemClickListener(this));
                Animation animation = AnimationUtils.loadAnimation(getBaseContext(),
                        R.anim.page_anima_down_in);
                animation.setDuration(450);
                menuList.setAnimation(animation);
                menuNotShown = false;
            }
        }

        FrameLayout.LayoutParams setMenuWidth(int width) {
            // Changes the width on the menu's existing layout params and returns them for
            // setLayoutParams.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) menuList.getLayoutParams();
            params.width = width;

            return params;
        }

        protected void showHighQualityTip() {
            DialogUtils.showDialog(getContext(), false).setMessage(getResources().getString(R.string.shoplist_highQualityTip)).setOkButton("确定");
        }

        boolean isShopListEmpty() {
            // A null adapter counts as empty, which keeps requestShops from calling clearShopList
            // before any adapter exists.
            return shopAdapter == null || shopAdapter.isEmpty();
        }

        /**
         * Page 0 starts a fresh query: it shows the progress dialog, drops the current rows and
         * hides the list; higher pages only send the request.
         */
        void requestShops(int page) {
            if(!loading){
                loading = true;
                if (page == 0) {
                    cancelPendingRequests();
                    if (!isShopListEmpty()) {
                        clearShopList();
                    }
                    shopListView.setVisibility(View.GONE);
                }
                sendShopRequest(page);
            }
        }

        private void cancelPendingRequests() {
            // Shows the callback's progress dialog over the activity.
            requestCallback.showProgressDialog(ServiceStandardBussinessListActivity.this);
        }

        private void sendShopRequest(int page) {
            String cityId = LocationManager2.getInstance().getSelectedCity();
            String longitude =  LocationManager2.getInstance().getLongitude() +"";
            String latitude = LocationManager2.getInstance().getLatitude() +"";
            // Reads optionIds from the intent before any response arrives, so initShopAdapter
            // later builds the adapter with it.
            optionIds = ServiceStandardBussinessListActivity.this.getIntent().getStringExtra(EXTRA_OPTION_IDS);
            ApiClient.SINGLETON.getServiceShopList(cityId, UserSessionManager.getModelId(), ServiceStandardBussinessListActivity.this.getIntent().getStringExtra(EXTRA_SERVICE), optionIds, longitude,
                    latitude, areaId,  brandId, sortOrder, String.valueOf(page), String.valueOf(PAGE_SIZE), sortMode, requestCallback);
        }

        /**
         * Merges the adapter's current items with the new page and keeps the new page's paging
         * fields; e.g. 16 shown plus 16 received gives 32 items under the new page number.
         */
        void appendShops(EntityList<NewShopListItem> pageList) {
            List<NewShopListItem> fullList = shopAdapter.getData().getItems();
            fullList.addAll(pageList.getItems());
            pageList.setItems(fullList);
            shopAdapter.setData(pageList);
        }

        /**
         * Returns true only when the page has items; an empty or null item list shows the empty
         * view with a no-results message and hides the list.
         */
        boolean showShops(EntityList<NewShopListItem> pageList) {
            boolean shown = false;
            if (isListEmpty(pageList)) {
                emptyView.setVisibility(View.VISIBLE);
                emptyTipView.setText("抱歉，没有找到对应的商家，请重新筛选！");
                shopListView.setVisibility(View.GONE);
            } else {
                initShopAdapter();
                shopAdapter.setData(pageList);
                shopListView.setVisibility(View.VISIBLE);
                // Scrolls back to the top, since this path replaces the whole list.
                shopListView.setSelection(0);
                emptyView.setVisibility(View.GONE);
                shown = true;
            }
            return shown;
        }

        private void initShopAdapter() {
            // The adapter, load-more listener and touch listener are set up once; later pages
            // reuse them.
            if (shopAdapter == null) {
                shopAdapter = new ServiceStandardAdapter(ServiceStandardBussinessListActivity.this,optionIds, ServiceStandardBussinessListActivity.this.getIntent().getStringExtra(EXTRA_SERVICE));
                shopListView.setAdapter(shopAdapter);
                shopListView.a(scrollListener);
                shopListView.setOnTouchListener(new BussinessListTouchListener(this));
            }
        }

        boolean hasMorePages(EntityList<NewShopListItem> pageList) {
            // Pages count from 0; e.g. page 0 with 3 total pages gives 1 < 3, more to load, while
            // page 2 gives 3 < 3, none left.
            return Integer.valueOf(pageList.getPage()) + 1 < Integer.valueOf(pageList.getTotalPages());
        }

        void clearShopList() {
            shopAdapter.setData(null);
        }

        private boolean isListEmpty(EntityList<NewShopListItem> pageList) {
            return pageList.getItems() == null || pageList.getItems().size() <= 0;
        }

        boolean isFirstPage(EntityList<NewShopListItem> pageList) {
            // Both page fields arrive as strings and are parsed on each check.
            return Integer.valueOf(pageList.getPage()) == 0;
        }

        void showLoadError() {
            emptyView.setVisibility(View.GONE);
            shopListView.setVisibility(View.GONE);
            loadErrorLayout.setVisibility(View.VISIBLE);
            // A new retry listener is attached each time the error layout is shown.
            loadErrorLayout.setLoadErrorListener(new BussinessListRetryListener(this));
        }

        void onRequestFinished(EntityList<NewShopListItem> pageList) {
            shopListView.b();
            updateFooter(pageList);
        }

        private void updateFooter(EntityList<NewShopListItem> pageList) {
            // Skips the footer when no page arrived or no adapter has been created yet.
            if (pageList == null || shopAdapter == null) {
                return;
            }
            // Shows the loaded row count against the server total, e.g. "(32/40)".
            String status = "(" + shopAdapter.getCount() + "/" + pageList.getTotalCount() + ")";
            if (hasMorePages(pageList)) {
                shopListView.b(status);
            } else {
                shopListView.c("加载完毕" + status);
            }
        }

        void setPullState(boolean needMore) {
            // Both branches pass true as the second argument; only the first follows needMore.
            if (needMore) {
                shopListView.a(true, true);
            } else {
                shopListView.a(false, true);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
        }

    };
}
