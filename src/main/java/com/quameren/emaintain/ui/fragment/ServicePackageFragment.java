/*
 * Lists service packages by category. PackageTabsView holds a tab strip over a ViewPager, and its
 * ViewPagerAdapter creates one PackageListPage per tab and keeps it in a SparseArray, so a page
 * keeps its list after being scrolled off screen. The tab list starts with a local "全部" entry
 * whose id is null, and loadTabTitles asks ApiClient for the remaining titles. Each page requests
 * its tab's packages 20 at a time for the selected city, model id and current coordinates. It
 * caches the newest merged page per tab id in packagesByTab, a map all pages share, so returning
 * to a tab can show it without a new request.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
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
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.PackageService;
import com.quameren.emaintain.data.model.SlidingServiceTitle;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.PackageServiceAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 分类套餐页
 */
public class ServicePackageFragment extends BaseFragment {

    private int screenWidth;

    private PackageTabsView tabsView;

    /**
     * Latest loaded page per tab id, with the items of every page loaded so far merged in; it is
     * created in initTabs.
     */
    private Map<String, EntityList<PackageService>> packagesByTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = DeviceUtils.getScreenWidth(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab view is built once and returned again on later onCreateView calls, so the tabs
        // and their loaded pages outlive the view being recreated.
        if (tabsView == null) {
            tabsView = new PackageTabsView(getActivity());
        }

        return tabsView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (tabsView != null && !hidden) {
            // A size of one means only the local "全部" entry is present, because the server titles
            // have not been added yet, so they are requested again. Otherwise setTabId on the
            // visible page re-runs refresh(false, false), which shows the cached page unless the
            // city or model id changed since its last request.
            if (tabsView.titles.size() == 1) {
                tabsView.loadTabTitles();//加载头部信息
            } else {
                tabsView.pagerAdapter.getPageView(tabsView.currentTab).setTabId(tabsView.pagerAdapter.getPageId
                        (tabsView.currentTab));
            }
        }
    }

    /**
     * 选项卡内容页
     */
    class PackageListPage extends FrameLayout implements AbsListView.OnScrollListener {
        final ServicePackageFragment fragment = ServicePackageFragment.this;
        private String tabId;
        View noDataRoot;
        TextView noDataTip;
        XListView listView;
        CommLoadErrLayout loadErrLayout;
        /**
         * loading blocks new refresh calls while a request is out; refreshing records whether that
         * request appends a further page (true) or loads page 0.
         */
        boolean loading, refreshing;
        PackageServiceAdapter adapter;
        /**
         * Time the last request was sent; it is shown as HH:mm:ss when a load completes.
         */
        private long lastLoadTime;

        /**
         * lastUserId holds the selected city and lastToken the model id as sent with the last
         * request; paramsChanged compares them with the current values.
         */
        private String lastUserId;
        private String lastToken;

        private ImageView noDataIcon;

        public PackageListPage(Context context) {
            super(context);
            initViews();
            setupEmptyView();
        }

        private void initViews() {
            inflate(getContext(), R.layout.viewpager_item_pkg_shop_list, this);
            listView = (XListView) findViewById(R.id.item_lv);
            listView.setOnItemClickListener(itemClickListener);
            loadErrLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
            noDataRoot = findViewById(R.id.comm_nodata_root);
            noDataTip = (TextView) findViewById(R.id.comm_nodata_tip);
            noDataIcon = (ImageView) findViewById(R.id.comm_nodata_icon);
        }


        private void setupEmptyView(){
            noDataIcon.setImageResource(com.quameren.emaintain.R.drawable.bg_no_result);
            listView.setPadding(0, 0, 0, DeviceUtils.dpToPx(getActivity(), 60.0F));
        }

        /**
         * With loadMore set, this fetches the page after the adapter's current one. Otherwise the
         * tab shows its cached page, or requests page 0 when there is no cached page, when force
         * is set, or when the city or model id has changed. A forced reload shows no progress
         * dialog.
         */
        final void refresh(boolean loadMore, boolean force) {
            if (loading) {
                return;
            }

            refreshing = loadMore;

            if (refreshing) {
                // Page numbers are zero-based, so a current page of "0" leads to a request for
                // page 1. This path needs an adapter, which is created only in showFirstPage.
                int pageNum = Integer.valueOf(adapter.getPackageServices().getPage()) + 1;
                requestPage(pageNum);
            } else {
                EntityList<PackageService> page = packagesByTab.get(tabId);
                if (page == null || force) {
                    if (!force) {
                        loadCallback.showProgressDialog(getActivity());
                    }
                    requestPage(0);
                } else {
                    // The cached data belongs to another city or model, so the old rows and all
                    // three views are hidden before page 0 is fetched again.
                    if (paramsChanged()) {
                        if (adapter != null && adapter.getPackageServiceList() != null) {
                            adapter.getPackageServiceList().clear();
                            noDataRoot.setVisibility(View.GONE);
                            loadErrLayout.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                        }

                        loadCallback.showProgressDialog(getActivity());
                        requestPage(0);
                    } else {
                        // This is a cache hit with unchanged parameters, so no request is made.
                        showFirstPage(page);
                        stopListLoading(hasMorePages(page));
                    }
                }
            }
        }

        /**
         * Records the time and the parameters the request uses and sets loading, then hands the
         * call to ApiClient with a page size of 20; loadCallback receives the response.
         */
        private void requestPage(int pageNum) {
            lastLoadTime = System.currentTimeMillis();
            loading = true;
            lastUserId = LocationManager2.getInstance().getSelectedCity();
            lastToken = UserSessionManager.getModelId();

            String longitude = "" + LocationManager2.getInstance().getLongitude();
            String latitude = "" + LocationManager2.getInstance().getLatitude();

            ApiClient.SINGLETON.getServicePackageList(lastUserId, lastToken, tabId, longitude, latitude, "" +
                    pageNum, "20", loadCallback);
        }

        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * initViews attaches it; the same holds for loadCallback and listViewListener.
         */
        private AdapterView.OnItemClickListener itemClickListener = new ServicePackageItemClickListener(this);

        /**
         * Page numbers are zero-based. Page "1" of 3 total gives 2 < 3, so there is more to load;
         * page "2" of 3 gives 3 < 3, so there is none. A non-numeric string makes Integer.valueOf
         * throw NumberFormatException.
         */
        boolean hasMorePages(EntityList<PackageService> page) {
            int pageIndex = Integer.valueOf(page.getPage());
            int totalPages = Integer.valueOf(page.getTotalPages());
            return pageIndex + 1 < totalPages;
        }

        private void onPageLoaded(EntityList<PackageService> page) {
            if (tabId == null) {

            }
        }

        private BaseHttpHandler loadCallback = new ServicePackageResponseHandler(this);

        /**
         * Swaps the list for the error layout; each call installs a new retry listener on it.
         */
        final void showLoadError() {
            listView.setVisibility(View.GONE);
            loadErrLayout.setVisibility(View.VISIBLE);
            loadErrLayout.setLoadErrorListener(new ServicePackageRetryListener(this));
        }

        /**
         * Zero-based numbering, so page "0" is the first page.
         */
        final boolean isFirstPage(EntityList<PackageService> page) {
            int pageNumber = Integer.valueOf(page.getPage());
            return pageNumber == 0;
        }

        /**
         * Passes the last request time, formatted as HH:mm:ss, to the list and then updates the
         * footer from page.
         */
        final void onLoadComplete(EntityList<PackageService> page) {
            listView.b();
            listView.a();
            listView.a(DateUtils2.formatDateTimeWithPattern(lastLoadTime, "HH:mm:ss"));

            updateFooter(page);
        }

        //更新显示列表和总数信息
        private void updateFooter(EntityList<PackageService> page) {
            if (page == null || adapter == null) {
                return;
            }

            // Shows loaded rows against the total, e.g. 20 rows of 45 gives "(20/45)". Once no
            // page remains, the same text follows "加载完毕".
            String countTip = "(" + adapter.getCount() + "/" + page.getTotalCount() + ")";
            if (hasMorePages(page)) {
                listView.b(countTip);
            } else {
                listView.c("加载完毕" + countTip);
            }
        }

        void stopListLoading(boolean hasMore) {
            if (hasMore)
                listView.a(true, true);
            else
                listView.a(false, true);
        }

        /**
         * An empty page clears any old rows and shows the no-data tip, and it does not replace the
         * tab's entry in packagesByTab. A non-empty page gets a new adapter and becomes the tab's
         * cache entry.
         */
        final void showFirstPage(EntityList<PackageService> page) {
            if (isEmptyList(page)) {
                if (adapter != null) {
                    List<PackageService> temp = adapter.getPackageServiceList();
                    if (temp != null) {
                        temp.clear();
                    }
                }
                listView.setVisibility(View.GONE);
                noDataRoot.setVisibility(View.VISIBLE);
                noDataTip.setText("暂时没有此类套餐！");

            } else {
                boolean hasMore = hasMorePages(page);
                createAdapter(hasMore);
                listView.setVisibility(View.VISIBLE);
                noDataRoot.setVisibility(View.GONE);

                packagesByTab.put(tabId, page);
                adapter.setPackageServices(page);
            }
        }

        private XListView.IXListViewListener listViewListener = new ServicePackageRefreshListener(this);

        /**
         * A new adapter is built for every first page, and the refresh listener is attached to the
         * list again each time.
         */
        private void createAdapter(boolean hasMore) {
            adapter = new PackageServiceAdapter(getContext());
            listView.setAdapter(adapter);
            listView.a(listViewListener);
        }

        /**
         * New rows are appended to the list already shown, and that list is stored into the new
         * page object. The cached page therefore keeps the newest page number with all rows so
         * far: 20 rows at page 0 plus 20 more at page 1 give page 1 with 40 rows, and the next
         * load-more asks for page 2. An adapter holding a page is needed first.
         */
        final void appendPage(EntityList<PackageService> page) {
            List<PackageService> packageServiceList = adapter.getPackageServices().getItems();
            packageServiceList.addAll(page.getItems());
            page.setItems(packageServiceList);

            packagesByTab.put(tabId, page);

            adapter.setPackageServices(page);
        }

        private boolean isEmptyList(EntityList<PackageService> page) {
            // A null item list counts as empty.
            return page.getItems() == null || page.getItems().size() <= 0;
        }

        public void setTabId(String tabId) {
            // Setting the tab id at once runs a non-forced, non-append refresh for that tab.
            this.tabId = tabId;
            refresh(false, false);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

        /**
         * True when either the selected city or the model id differs from what the last request
         * sent. Before any request both stored values are null, so any non-null current city
         * reports a change.
         */
        private boolean paramsChanged() {
            String userId = LocationManager2.getInstance().getSelectedCity();
            String token = UserSessionManager.getModelId();

            return !(userId.equals(lastUserId) && token.equals(lastToken));
        }
    }

    class PackageTabsView extends FrameLayout {

        private PagerSlidingTabStrip tabStrip;
        private ViewPager viewPager;
        ViewPagerAdapter pagerAdapter;
        /**
         * Starts at 0; onHiddenChanged reads it to find the visible page.
         */
        int currentTab = 0;


        /**
         * Starts with one local entry; onHiddenChanged takes a size of one as a sign the server
         * titles are still missing.
         */
        List<SlidingServiceTitle> titles = new ArrayList<SlidingServiceTitle>();

        public PackageTabsView(Context context) {
            super(context);
            initViews();
            initTabs();
        }

        private void initViews() {
            inflate(getContext(), R.layout.fragment_pkg_service, this);
            tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip_tabs);
            viewPager = (ViewPager) findViewById(R.id.pager);
        }

        private void initTabs() {
            // The shared cache is created here, before the adapter that creates the pages using
            // it.
            packagesByTab = new HashMap<String, EntityList<PackageService>>();

            this.pagerAdapter = new ViewPagerAdapter(ServicePackageFragment.this.getActivity());

            tabStrip.setTypeface(null, Typeface.NORMAL);
            tabStrip.setTextSize(DeviceUtils.spToPx(getContext(), 16.0F));
            tabStrip.setIndicatorColor(0xFFF46040);
            tabStrip.setIndicatorHeight(DeviceUtils.dpToPx(getContext(), 46.0F));
            tabStrip.setDividerColorResource(R.color.transparent);
            tabStrip.setTabBackground(R.drawable.background_tab);
            tabStrip.setTextColor(getResources().getColor(R.color.col1E1E1E));
            tabStrip.setUnderlineHeight(DeviceUtils.dpToPx(getContext(), 1.0F));

            tabStrip.setOnPageChangeListener(new ServicePackageTabPageChangeListener(this));

            // Added before the request so "全部" comes first; its null id is the tab id that page
            // sends.
            titles.add(new SlidingServiceTitle(null, "全部"));
            loadTabTitles();
        }

        private void loadTabTitles() {
            ApiClient.SINGLETON.getServicePackageTitles(new ServicePackageTabResponseHandler(this));
        }

        public void showTabs() {
            pagerAdapter.setTitles(titles);
            viewPager.setAdapter(pagerAdapter);
            int size = titles.size();
            // Tabs are set to expand only when there are two to five of them; setViewPager comes
            // after setAdapter so the strip reads the filled adapter.
            if (1 < size && size <= 5) {
                int lineWidth = screenWidth / size;
                tabStrip.setShouldExpand(true);
            }
            tabStrip.setViewPager(viewPager);
        }

    }

    /**
     * 选项卡适配器
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<SlidingServiceTitle> titles;
        private Activity activity;

        /**
         * Pages are stored by position and never removed, so instantiateItem hands back the same
         * page and its loaded rows when the pager returns to a position.
         */
        private SparseArray<PackageListPage> pageViews;

        public ViewPagerAdapter(Activity activity) {
            this.activity = activity;
            this.pageViews = new SparseArray<PackageListPage>();
        }

        /**
         * Id of the tab at a position; it is null for the local first entry.
         */
        public String getPageId(int position) {
            return titles.get(position).getId();
        }

        public PackageListPage getPageView(int position){
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        private void setTitles(List<SlidingServiceTitle> titles) {
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            PackageListPage pageView = pageViews.get(position);
            if (pageView == null) {
                pageView = new PackageListPage(activity);
                // Only the first tab starts loading when its page is created; other pages start
                // without a tab id.
                if (position == 0) {
                    pageView.setTabId(getPageId(position));
                }
                pageViews.put(position, pageView);
            }
            container.addView(pageView);
            return pageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the page stays in pageViews for reuse.
            container.removeView((View) object);
        }
    }

}
