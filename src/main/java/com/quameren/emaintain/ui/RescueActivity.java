/*
 * Rescue screen: a tab strip over a ViewPager with one tab per RescueType fetched from the server.
 * Each page is a ShopListView that lists nearby shops, with an ad banner header when ads arrive.
 * Loaded shop pages are cached per type id in shopListCache, which all pages share; the map title
 * button reads the entry under currentTypeId, and the explanation button shows the remarks of the
 * first type. Flow: RescueTabView requests the types, setupPager attaches the adapter once
 * rescueTypes is set, the adapter creates page views lazily, and a page's load fetches page 0 and
 * then further pages of 20.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.app.core.DeviceInfo;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MainAD;
import com.quameren.emaintain.data.model.RescueShopListItem;
import com.quameren.emaintain.data.model.RescueType;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.RescueShopAdapter;
import com.quameren.emaintain.ui.widget2.AdBannerView;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.widget2.RescueInstructionView;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class RescueActivity extends BaseBackTitleActivity {

    /**
     * Holds the first type's remarks. It is null until loadIntroduction runs, and it is passed to
     * both the map screen and the explanation dialog.
     */
    private String introduction;

    /**
     * Set by ShopListView.load to the type id that page loaded; onTitleRightBtnClick uses it as
     * the cache key.
     */
    private String currentTypeId;

    /**
     * Keyed by type id. appendPage stores the merged list, so an entry holds every row loaded so
     * far together with the page number and totals of the latest page.
     */
    private Map<String, EntityList<RescueShopListItem>> shopListCache = new HashMap<String, EntityList<RescueShopListItem>>();

    private RescueTabView tabView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        this.tabView = new RescueTabView(getBaseContext());
        setContentView(tabView);
    }

    @Override
    protected void setTitleViews() {
        // 修改文字为"救援雷达"
        this.title = "救援雷达";
        // 修改按钮文字为"说明"
        this.titleNeighborBtn.setText("说明");
        this.titleNeighborBtn.setTextSize(14.0F);
        this.titleNeighborBtn.setVisibility(View.VISIBLE);
        this.titleRightBtn.setVisibility(View.VISIBLE);
        // 修改地图按钮文字

        this.titleRightBtn.setText("地图");
    }

    /**
     * Shows a toast and stops when there is no cache entry for the current type or its item list
     * is null or empty; otherwise it opens the map with that list and the introduction.
     */
    @Override
    protected void onTitleRightBtnClick() {
        // 使用缓存中的数据
        EntityList<RescueShopListItem> listData = shopListCache.get(this.currentTypeId);
        List<RescueShopListItem> shopList = null;
        if (null != listData) {
            shopList = listData.getItems();
            if (null == shopList || shopList.size() <= 0) {
                ToastUtil.showToastDefault("没有商家");
                return;
            }
        } else {
            ToastUtil.showToastDefault("没有商家");
            return;
        }
        Intent intent = new Intent(RescueActivity.this, RescueMapViewActivity.class);
        intent.putExtra("show_inmap_bussinesslist", (ArrayList<RescueShopListItem>) shopList);
        intent.putExtra("show_inmap_INTRODUCTION", introduction);
        startActivity(intent);
    }

    @Override
    protected void onTitleNeighborClick() {
        // 弹出说明对话框
        RescueInstructionView dialogView = new RescueInstructionView(this);
        // The dialog is created before setInstruction so the view can be handed the dialog it
        // lives in.
        CommonDialog dialog = DialogUtils.createFullWidthDialog(RescueActivity.this, dialogView);
        dialog.setRootBackgroundColor(getResources().getColor(R.color.colF4F7F8));
        dialogView.setInstruction(dialog, introduction);
        dialog.show();
    }

    /**
     * The constructor order matters: setupTabStrip creates the adapter before loadRescueTypes
     * requests the data that setupPager later hands to it.
     */
    class RescueTabView extends FrameLayout {
        private PagerSlidingTabStrip tabStrip;
        private ViewPager pager;
        ViewPagerAdapter pagerAdapter;
        List<RescueType> rescueTypes;
        private ViewPager.OnPageChangeListener pageChangeListener = new RescueTabPageChangeListener(this);

        public RescueTabView(Context context) {
            super(context);
            initViews();
            setupTabStrip();
            loadRescueTypes();
        }

        private void initViews() {
            inflate(getContext(), R.layout.activity_shop_nearby, this);
            tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip_tabs);
            pager = (ViewPager) findViewById(R.id.pager);
        }

        private void setupTabStrip() {
            pagerAdapter = new ViewPagerAdapter(RescueActivity.this);

            tabStrip.setTypeface(null, Typeface.NORMAL);
            // Sizes are converted from sp/dp to pixels for the current screen.
            tabStrip.setTextSize(DeviceUtils.spToPx(getContext(), 16.0F));
            tabStrip.setIndicatorColor(0xFFF46040);
            tabStrip.setIndicatorHeight(DeviceUtils.dpToPx(getContext(), 46.0F));
            tabStrip.setDividerColorResource(R.color.transparent);
            tabStrip.setTabBackground(R.drawable.background_tab);
            tabStrip.setTextColor(getResources().getColor(R.color.col1E1E1E));
            tabStrip.setUnderlineHeight(DeviceUtils.dpToPx(getContext(), 1.0F));
            tabStrip.setOnPageChangeListener(pageChangeListener);
        }

        private void loadRescueTypes() {
            ApiClient.SINGLETON.requestRescueTypes(
                    new RescueTypeResponseHandler(this));
        }

        /**
         * The types are set before setAdapter because getCount reads types.size(). Tabs stretch
         * only for 2 to 5 types; for example, 3 types fill the width, while 1 or 6 keep their
         * natural width. setViewPager runs last so the strip sees the attached adapter.
         */
        final void setupPager() {
            pagerAdapter.setTypes(rescueTypes);
            pager.setAdapter(pagerAdapter);
            loadIntroduction();
            int count = rescueTypes.size();
            if (1 < count && count <= 5) {
                tabStrip.setShouldExpand(true);
            }
            tabStrip.setViewPager(pager);
        }

        /**
         * With an empty type list, introduction stays null.
         */
        private void loadIntroduction() {
            if (rescueTypes.size() > 0) {
                introduction = rescueTypes.get(0).getRemarks();
            }
        }

    }

    /**
     * Page views are kept in a SparseArray by position and never removed. destroyItem only
     * detaches them and instantiateItem re-adds the same instance, so a page keeps its loaded list
     * and banner across swipes.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private SparseArray<ShopListView> views;
        private List<RescueType> types;
        private Activity activity;

        public ViewPagerAdapter(Activity activity) {
            this.activity = activity;
            this.views = new SparseArray<ShopListView>();
        }

        /**
         * Positions must be within the type list, or List.get throws.
         */
        public String getTypeId(int position) {
            return types.get(position).getId();
        }

        public ShopListView getView(int position) {
            return views.get(position);
        }

        /**
         * types must be set before the adapter is attached, or this dereferences null.
         */
        @Override
        public int getCount() {
            return types.size();
        }

        private void setTypes(List<RescueType> types) {
            this.types = types;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return types.get(position).getName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ShopListView view;
            view = views.get(position);
            // Only the view at position 0 is loaded here, so the nested ternary always yields "23"
            // inside this branch. Views at other positions are created without a load call.
            if (view == null) {
                // 创建对应的view
                view = new ShopListView(activity);
                // 加载数据
                if (position == 0) {
                    String typeCode = position == 0 ? "23" : position == 1 ? "24" : "25";
                    view.load(getTypeId(position), typeCode);
                }
                views.put(position, view);
            }
            // The cached instance is added back to the container each time the pager asks for it.
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Detaches the view only; the instance stays in views for reuse.
            container.removeView((View) object);
        }
    }

    class ShopListView extends FrameLayout implements AbsListView.OnScrollListener {

        private String typeId, typeCode;
        XListView listView;
        RescueShopAdapter adapter;
        AdBannerView adBanner;
        CommLoadErrLayout loadErrLayout;

        /**
         * These fields are initialised before the constructor body runs, so they exist when
         * initViews wires the list.
         */
        private AdapterView.OnItemClickListener itemClickListener =
                new RescueShopClickListener(this);
        private XListView.IXListViewListener loadMoreListener = new RescueListRefreshListener(this);
        private BaseHttpHandler requestCallback = new RescueShopCallback(this);

        /**
         * requesting is set in requestPage and checked by loadList to drop overlapping requests.
         * loadingMore records whether the latest request was for a further page, and showLoadError
         * sets loadFailed.
         */
        boolean loadingMore, loadFailed;
        /**
         * Time of the latest request; onLoadFinished shows it as HH:mm:ss.
         */
        private long requestTime;
        boolean requesting;
        private View noDataView;
        private ImageView noDataIcon;
        private TextView noDataText;

        public ShopListView(Context context) {
            super(context);
            initViews();
            showNoResultIcon();
        }

        private void initViews() {
            inflate(getContext(), R.layout.viewpager_item_nearby_shop_list, this);
            listView = (XListView) findViewById(R.id.item_lv);
            listView.setOnItemClickListener(itemClickListener);
            loadErrLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
            noDataView = findViewById(R.id.comm_nodata_root);
            noDataText = (TextView) findViewById(R.id.comm_nodata_tip);
            noDataIcon = (ImageView) findViewById(R.id.comm_nodata_icon);
        }

        /**
         * Also updates the activity-wide currentTypeId, so the map button uses the last page that
         * was loaded.
         */
        public void load(String typeId, String typeCode) {
            currentTypeId = typeId;
            this.typeId = typeId;
            this.typeCode = typeCode;
            loadList(false, false);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        /**
         * The detail screen receives a Bussiness that has only its id set.
         */
        void openDetail(String id) {
            Bussiness bussiness = new Bussiness();
            bussiness.setId(id);
            Intent intent = new Intent(getContext(), BussinessDetailActivity.class);
            intent.putExtra("DETAIL_BUSSINES", bussiness);
            startActivity(intent);
        }

        private void showNoResultIcon() {
            noDataIcon.setImageResource(R.drawable.bg_no_result);
        }

        /**
         * Does nothing while a request is running. A load-more asks for the page after the
         * adapter's current one, so "1" leads to a request for page 2, and that path needs an
         * adapter. Any other call first requests ads, then shows the cached pages unless refresh
         * is true. Otherwise it fetches page 0, showing the progress dialog only when this is not
         * a pull refresh.
         */
        void loadList(boolean loadMore, boolean refresh) {
            if (requesting) {
                return;
            }
            loadingMore = loadMore;
            if (loadMore) {
                // The page arrives as a string; Integer.valueOf throws NumberFormatException if it
                // is not numeric.
                int page = Integer.valueOf(adapter.getRecords().getPage());
                requestPage(page + 1);
                return;
            }
            requestAds();
            EntityList<RescueShopListItem> cache = shopListCache.get(typeId);
            if (null != cache && !refresh) {
                setFirstPage(cache);
                updateRefreshState(hasMorePages(cache));
            } else {
                // 没有请求过数据，就显示loading框提示用户
                if (!refresh) {
                    requestCallback.showProgressDialog(RescueActivity.this);
                }
                requestPage(0);
            }
        }

        /**
         * Longitude and latitude are turned into strings by concatenation, and the page size is
         * fixed at "20".
         */
        private void requestPage(int page) {
            requesting = true;
            requestTime = System.currentTimeMillis();
            String lon = "" + LocationManager2.getInstance().getLongitude();
            String lat = "" + LocationManager2.getInstance().getLatitude();
            ApiClient.SINGLETON.requestShops(typeId, lon, lat, "" + page, "20",
                    requestCallback);
        }

        /**
         * Pages are zero-based: with page 0 and 3 total pages, 1 < 3 means more exist; with page
         * 2, 3 < 3 means this is the last page.
         */
        boolean hasMorePages(EntityList<RescueShopListItem> cache) {
            int page = Integer.valueOf(cache.getPage());
            int total = Integer.valueOf(cache.getTotalPages());
            return page + 1 < total;
        }

        /**
         * Swaps the list for the error layout and attaches a fresh retry listener on each call.
         */
        final void showLoadError() {
            loadFailed = true;
            listView.setVisibility(GONE);
            loadErrLayout.setVisibility(VISIBLE);
            loadErrLayout.setLoadErrorListener(new RescueRetryListener(this));
        }

        boolean isFirstPage(EntityList<RescueShopListItem> data) {
            return Integer.valueOf(data.getPage()) == 0;
        }

        final void onLoadFinished(EntityList<RescueShopListItem> data) {
            listView.b();
            listView.a();
            // The time shown is when the request started, not when it finished.
            String refreshTime = DateUtils2.formatDateTimeWithPattern(requestTime, "HH:mm:ss");
            listView.a(refreshTime);
            updateFooter(data);
        }

        /**
         * Returns early until a first page has built the adapter. The counter reads
         * "(shown/total)", so 20 of 53 rows gives "(20/53)"; on the last page the text gets the
         * load-complete prefix.
         */
        void updateFooter(EntityList<RescueShopListItem> data) {
            if (null == data || null == adapter) {
                return;
            }
            String text = "(" + adapter.getCount() + "/" + data.getTotalCount() + ")";
            if (hasMorePages(data))
                listView.b(text);
            else
                listView.c("加载完毕" + text);
        }

        void updateRefreshState(boolean hasMore) {
            listView.b(hasMore);
        }


        /**
         * An empty result shows the no-data view and leaves the cache and adapter untouched, so
         * the next load asks the server again. A non-empty result builds a new adapter, replacing
         * any earlier one, and caches the data.
         */
        final void setFirstPage(EntityList<RescueShopListItem> data) {
            if (isEmptyList(data)) {
                noDataView.setVisibility(View.VISIBLE);
                noDataText.setText("暂时没有提供此类救援的商家");
            } else {
                boolean hasMore = hasMorePages(data);
                setupAdapter(hasMore);
                noDataView.setVisibility(View.GONE);
                shopListCache.put(typeId, data);
                adapter.setRecords(data);
            }
        }

        /**
         * A new adapter is created and attached on every first page, and the load-more listener is
         * attached again each time.
         */
        private void setupAdapter(boolean hasMore) {
            adapter = new RescueShopAdapter(getContext());
            listView.setAdapter(adapter);
            listView.a(this.loadMoreListener);
            listView.a(false, false);
        }

        /**
         * New items are appended to the adapter's current list, and that merged list is placed
         * into data so it carries the latest page number that loadList and hasMorePages read. For
         * example, 20 cached plus 20 new gives 40 rows stored with page 1.
         */
        final void appendPage(EntityList<RescueShopListItem> data) {
            List<RescueShopListItem> cachedItems = adapter.getRecords().getItems();
            List<RescueShopListItem> newItems = data.getItems();
            cachedItems.addAll(newItems);
            data.setItems(cachedItems);
            shopListCache.put(typeId, data);
            adapter.setRecords(data);
        }

        /**
         * A null item list counts as empty.
         */
        private boolean isEmptyList(EntityList<RescueShopListItem> data) {
            return null == data.getItems() || data.getItems().size() <= 0;
        }

        /**
         * An empty selected city falls back to LocationManager2.DEFAULT_CITY. typeNum is always
         * "3", and typeCode is the one given to load.
         */
        private void requestAds() {
            String modelId = UserSessionManager.getModelId();
            String cityName = LocationManager2.getInstance().getSelectedCity();
            String imeiCode = DeviceInfo.getDeviceId();
            String typeNum = "3";
            if (TextUtils.isEmpty(cityName)) {
                cityName = LocationManager2.DEFAULT_CITY;
            }
            ApiClient.SINGLETON.requestAds(modelId, cityName, imeiCode, typeCode, typeNum, new MainAdResponseHandler(this));
        }

        /**
         * A null or empty ad list is ignored. The first non-empty list creates the banner and adds
         * it as the list header once; later lists only update that same banner, so the header is
         * never added twice.
         */
        final void setAds(List<MainAD> ads) {
            if (!hasAds(ads)) {
                return;
            }
            if (adBanner == null) {
                adBanner = new AdBannerView(getContext(), ads);
                listView.addHeaderView(adBanner);
                adBanner.setupViews();
            } else {
                adBanner.setAds(ads);
            }
        }

        private boolean hasAds(List<MainAD> ads) {
            return ads != null && ads.size() > 0;
        }


    }

}
