/*
 * Shows nearby shops in a tab pager, one tab per service type. The activity builds a
 * NearbyTabsView, which starts with a local "全部" title whose id is null and asks ApiClient for
 * more titles; refreshPages then binds the titles to a ViewPagerAdapter and the tab strip. The
 * adapter creates one ShopListPage per position and keeps it, loading data only for position 0
 * when it is created. Each page requests shops for its shopType at the current location, shows the
 * first page through applyFirstPage and merges later pages through appendItems. Both store the
 * result in the activity-wide listCache, keyed by shop type, so a repeated non-silent load reuses
 * it.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.SlidingServiceTitle;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.BussinessListAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 附近商家
 */
public class ShopNearbyActivity extends BaseBackTitleActivity {

    /**
     * Screen width in pixels, read before super.onCreate so it is set before anything that runs
     * inside it; refreshPages splits it across the tabs.
     */
    private int screenWidth;
    private NearbyTabsView contentView;
    /**
     * Shared by every page and keyed by shopType, so the "全部" tab uses the null key, which HashMap
     * allows. After appendItems it holds the merged list, not just the newest page.
     */
    private Map<String, EntityList<Bussiness>> listCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        screenWidth = DeviceUtils.getScreenWidth(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        // The view gets the base context, but the inner classes still reach the activity through
        // ShopNearbyActivity.this, for example for the progress dialog.
        contentView = new NearbyTabsView(getBaseContext());
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "附近商家";
    }

    /**
     * Root content view holding the tab strip and the pager. The pager has no adapter until
     * refreshPages runs, so refreshPages must come after the titles are complete.
     */
    class NearbyTabsView extends FrameLayout {

        private PagerSlidingTabStrip tabStrip;

        private ViewPager pager;

        ViewPagerAdapter pagerAdapter;

        List<SlidingServiceTitle> titles = new ArrayList<SlidingServiceTitle>();

        public NearbyTabsView(Context context) {
            super(context);
            initView();
            initTabs();
        }

        private void initView() {
            inflate(getContext(), R.layout.activity_shop_nearby, this);
            tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip_tabs);
            pager = (ViewPager) findViewById(R.id.pager);
        }

        private void initTabs() {
            // Created once per tab view, so the cache starts empty whenever the activity builds
            // its content.
            listCache = new HashMap<String, EntityList<Bussiness>>();
            pagerAdapter = new ViewPagerAdapter(ShopNearbyActivity.this);
            tabStrip.setTypeface(null, Typeface.NORMAL);
            tabStrip.setTextSize(DeviceUtils.spToPx(getContext(), 16));
            tabStrip.setIndicatorColor(0xfff46040);
            tabStrip.setIndicatorHeight(DeviceUtils.dpToPx(getContext(), 46));
            tabStrip.setDividerColorResource(R.color.transparent);
            tabStrip.setTabBackground(R.drawable.background_tab);
            tabStrip.setTextColor(getResources().getColor(R.color.col1E1E1E));
            tabStrip.setUnderlineHeight(DeviceUtils.dpToPx(getContext(), 1));
            tabStrip.setOnPageChangeListener(new ShopNearbyPageChangeListener(this));
            // The first tab always exists and has a null id, which becomes shopType for page 0 and
            // is sent as the type in its request.
            titles.add(new SlidingServiceTitle(null, "全部"));
            // The request is asynchronous; the handler gets this view so it can add titles and
            // rebuild the pages.
            ApiClient.SINGLETON.requestServiceTitles(new ShopNearbyTitleResponseHandler(this));
        }

        /**
         * The adapter is set on the pager before tabStrip.setViewPager, because the strip reads
         * the pager's adapter for the tab count and titles.
         */
        public void refreshPages() {
            pagerAdapter.setTitles(titles);
            pager.setAdapter(pagerAdapter);

            int count = titles.size();
            // Tabs stretch to fill the width only for 2 to 5 titles. A single tab, or six or more,
            // keeps its natural width.
            if (1 < count && count <= 5) {
                int width = screenWidth / count;
                tabStrip.setShouldExpand(true);
            }

            tabStrip.setViewPager(pager);
        }
    }

    /**
     * Keeps pages by position in a SparseArray and never removes them. destroyItem only detaches
     * the view, so a page keeps its list and flags when it is scrolled back into view. setTitles
     * must be called before the adapter is attached, because getCount reads titles.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private SparseArray<ShopListPage> pages;

        private Activity activity;

        private List<SlidingServiceTitle> titles;

        public ViewPagerAdapter(Activity act) {
            activity = act;
            pages = new SparseArray<ShopListPage>();
        }

        /**
         * Returns the id of the title at that position; for position 0 this is null.
         */
        public String getTypeId(int position) {
            return titles.get(position).getId();
        }

        public ShopListPage getPage2(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        private void setTitles(List<SlidingServiceTitle> sts) {
            titles = sts;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getName();
        }

        /**
         * Only position 0 starts loading when it is created. The other pages get no shopType here
         * and stay empty until loadShopType is called on them.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ShopListPage page = pages.get(position);
            if (page == null) {
                page = new ShopListPage(activity);
                if (position == 0) {
                    page.loadShopType(getTypeId(position));
                }
                pages.put(position, page);
            }
            // A cached page can be added again because destroyItem removed it from the container.
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * One tab's shop list. It shows data, an empty state or a load-error layout, and tracks its
     * request state in the flags below. Its listeners and request callback are built during field
     * initialization, before the constructor body runs, and each gets this page.
     */
    class ShopListPage extends FrameLayout implements AbsListView.OnScrollListener {
        final ShopNearbyActivity activity = ShopNearbyActivity.this;

        XListView listView;
        private View noDataRoot;
        private TextView noDataTip;
        private ImageView noDataIcon;
        CommLoadErrLayout loadErrLayout;
        BussinessListAdapter adapter;
        private String shopType;

        private AdapterView.OnItemClickListener itemClickListener = new ShopNearbyItemClickListener(this);
        private BaseHttpHandler requestCallback = new ShopNearbyResponseHandler(this);
        private XListView.IXListViewListener loadMoreListener = new ShopNearbyRefreshListener(this);

        /**
         * Only requestPage sets loading, and nothing in this class clears it. While it is true,
         * loadData ignores every call.
         */
        boolean loading;
        /**
         * Recorded at the start of each accepted loadData call; this class does not read it.
         */
        boolean loadingMore;
        /**
         * Time the last request was sent; onLoadComplete shows it as HH:mm:ss.
         */
        private long loadTime;
        boolean loadError;

        public ShopListPage(Context context) {
            super(context);
            initViews();
            setEmptyImage();
        }

        private void initViews() {
            inflate(getContext(), R.layout.viewpager_item_nearby_shop_list, this);
            listView = (XListView) findViewById(R.id.item_lv);
            listView.setOnItemClickListener(itemClickListener);
            loadErrLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
            noDataRoot = findViewById(R.id.comm_nodata_root);
            noDataTip = (TextView) findViewById(R.id.comm_nodata_tip);
            noDataIcon = (ImageView) findViewById(R.id.comm_nodata_icon);
        }

        private void setEmptyImage() {
            noDataIcon.setImageResource(R.drawable.bg_no_result);
        }

        /**
         * @param loadMore
         *            load the page after the current one
         * @param silent
         *            skip the cache and reload without a progress dialog
         */
        final void loadData(final boolean loadMore, final boolean silent) {
            // There are three paths. A loadMore call asks for the page after the one the adapter
            // holds, so an adapter must already exist. A non-silent call with a cached list shows
            // it at once and sends no request. Otherwise page 0 is requested, with a progress
            // dialog only when not silent. Example: a cached list at page "2" of totalPages "5" is
            // shown again, and finishLoading(true) runs because 3 < 5.
            if (!loading) {
                loadingMore = loadMore;
                if (loadMore) {
                    // Page numbers are zero-based numeric strings. Page "0" leads to a request for
                    // page 1, and a non-numeric value throws NumberFormatException.
                    int curpage = Integer.valueOf(adapter.getBussinessList().getPage());
                    requestPage(curpage + 1);
                } else {
                    EntityList<Bussiness> list = listCache.get(shopType);
                    if (list != null && !silent) {
                        applyFirstPage(list);
                        boolean more = hasMorePages(list);
                        finishLoading(more);
                    } else {
                        if (!silent) {
                            requestCallback.showProgressDialog(ShopNearbyActivity.this);
                        }
                        requestPage(0);
                    }
                }
            }
        }

        /**
         * Records the send time and sets loading before calling the API. The callback is told not
         * to show a dialog, because loadData shows one itself when needed.
         */
        private void requestPage(final int page) {
            loadTime = System.currentTimeMillis();
            loading = true;

            String city = LocationManager2.getInstance().getSelectedCity();
            if (LocationManager2.getInstance().hasLocatedCity())
                city = LocationManager2.getInstance().getSelectedCity();
            // Coordinates are sent as strings made from the doubles by string concatenation, as
            // are the page number and PAGE_SIZE.
            String lng = "" + LocationManager2.getInstance().getLongitude();
            String lat = "" + LocationManager2.getInstance().getLatitude();
            ApiClient.SINGLETON.requestNearbyShops(city, UserSessionManager.getModelId(),
                    shopType, lng, lat, "" + page, PAGE_SIZE,
                    requestCallback.setShouldShowDialog(false));
        }

        /**
         * Compares the zero-based page with the page count. Page "1" of "3" gives 2 < 3, true;
         * page "2" of "3" gives 3 < 3, false.
         */
        boolean hasMorePages(EntityList<Bussiness> list) {
            return (Integer.valueOf(list.getPage()) + 1 < Integer
                    .valueOf(list.getTotalPages()));
        }

        /**
         * A string because the API takes every parameter as a string. As a compile-time constant
         * it is allowed as a static member of this inner class.
         */
        public static final String PAGE_SIZE = "20";

        void checkShopType(EntityList<Bussiness> list) {

            if (shopType == null) {

            }
        }

        /**
         * Hides the list and shows the error layout, attaching a new retry listener on each call.
         * Nothing in this class sets loadError back to false.
         */
        final void showLoadError() {
            loadError = true;
            listView.setVisibility(View.GONE);
            loadErrLayout.setVisibility(View.VISIBLE);
            loadErrLayout.setLoadErrorListener(new ShopNearbyLoadErrorListener(this));
        }

        final boolean isFirstPage(EntityList<Bussiness> list) {
            return Integer.valueOf(list.getPage()) == 0;
        }

        /**
         * Passes loadTime, formatted as HH:mm:ss, to the list view, then refreshes the footer for
         * the same list.
         */
        final void onLoadComplete(EntityList<Bussiness> list) {
            listView.b();
            listView.a();
            listView.a(DateUtils2.formatDateTimeWithPattern(loadTime, "HH:mm:ss"));
            updateFooter(list);
        }

        /**
         * Builds a "(shown/total)" text from the adapter's row count. Example: 20 rows of 57 gives
         * "(20/57)", and on the last page it gets the "加载完毕" prefix. Nothing happens when the list
         * or the adapter is null, for example after an empty first page where no adapter was
         * created.
         */
        private void updateFooter(EntityList<Bussiness> list) {
            if (list != null && adapter != null) {
                int cur = adapter.getCount();
                String text = "(" + cur + "/" + list.getTotalCount() + ")";
                if (hasMorePages(list))
                    listView.b(text);
                else
                    listView.c("加载完毕" + text);
            }
        }

        void finishLoading(boolean hasMore) {
            if (hasMore)
                listView.a(true, true);
            else
                listView.a(false, true);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
        }

        /**
         * An empty or null item list shows the no-data view and leaves the cache and adapter
         * untouched. A non-empty list gets a new adapter, is cached under shopType and is bound to
         * the list.
         */
        final void applyFirstPage(EntityList<Bussiness> list) {
            if (isEmptyList(list)) {
                noDataRoot.setVisibility(View.VISIBLE);
                noDataTip.setText("暂时没有商家");
            } else {
                setupAdapter(hasMorePages(list));
                noDataRoot.setVisibility(View.GONE);
                listCache.put(shopType, list);
                adapter.setBussinessList(list);
            }
        }

        /**
         * A fresh compact-mode adapter replaces any earlier one, and the load-more listener is
         * attached to the list view again.
         */
        private void setupAdapter(boolean hasMore) {
            adapter = new BussinessListAdapter(getContext());
            adapter.enableCompactMode();
            listView.setAdapter(adapter);
            // 加载更多
            listView.a(loadMoreListener);
        }

        /**
         * Adds the new page's items to the list already shown, then puts the combined items into
         * the new EntityList, so its page and totals go with all rows. Example: 20 rows at page
         * "0" plus 20 new rows gives a list at page "1" holding 40 items. The old list's item
         * collection is changed in place, and adapter must be non-null.
         */
        final void appendItems(EntityList<Bussiness> two) {
            EntityList<Bussiness> list = adapter.getBussinessList();
            List<Bussiness> items = list.getItems();
            items.addAll(two.getItems());
            two.setItems(items);
            listCache.put(shopType, two);
            adapter.setBussinessList(two);
        }

        /**
         * Both a null item list and a list with no items count as empty.
         */
        private boolean isEmptyList(EntityList<Bussiness> list) {
            return list.getItems() == null || list.getItems().size() <= 0;
        }

        /**
         * Sets the type before loading, because loadData, requestPage and the cache all read
         * shopType; the load is non-silent, so a cached list is used first.
         */
        public void loadShopType(String typeId) {
            shopType = typeId;
            loadData(false, false);
        }
    }
}
