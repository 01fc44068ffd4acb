/*
 * Shows a gas card order list as four swipeable tabs, each tab being its own page view that
 * requests paged records from the shared API client with a fixed filter. The pager adapter builds
 * each page lazily the first time it is shown and caches it by position. A page's constructor
 * sends the first request right away. A page switches between its list, empty and error layouts,
 * and can append a later page onto the records its adapter already holds. Item clicks, pull
 * actions, row actions, dialogs and network results go through helper listener objects, each built
 * with the page view.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasCardRechargeRecordInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.GasCardRechargeDetailsActivity;
import com.quameren.emaintain.ui.adapter.GasCardRechargeRecordAdapter;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.DeviceUtils;

import java.util.List;

import me.maxwin.view.XListView;

public class GasCardOrderListFragment extends BaseFragment {

    /**
     * Tab order matters: instantiateItem picks each tab's filter by position, so reordering these
     * titles without changing that mapping would put titles over the wrong lists.
     */
    private static final String[] TAB_TITLES = {"全部", "待支付", "交易成功", "套餐充值"};

    /**
     * Extra keys used by openDetail: the record travels as a Serializable inside a bundle, and the
     * order id travels as a separate string extra.
     */
    public static final String INTENT_TO_KEY = "intent_to";
    public static final String ORDER_ID_KEY = "gas_card_orderid";

    private View rootView;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    GasCardOrderRecordPagerAdapter adapter;
    int selectedTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so the tab strip and the pager are
        // looked up only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_gascard_orderlst, container, false);
            tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.gascard_orderrecord_strip_tabs);
            viewPager = (ViewPager) rootView.findViewById(R.id.gascard_orderrecord_viewpager);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new adapter is created on every onActivityCreated, so its page cache starts empty and
        // every tab is rebuilt, which sends a fresh first-page request for each tab as it is
        // instantiated.
        adapter = new GasCardOrderRecordPagerAdapter(getActivity(), TAB_TITLES);
        viewPager.setAdapter(adapter);
        tabStrip.setTypeface(null, Typeface.NORMAL);
        tabStrip.setTextSize(DeviceUtils.spToPx(getActivity(), 16.0F));
        tabStrip.setIndicatorHeight(DeviceUtils.dpToPx(getActivity(), 44.0F));
        tabStrip.setDividerColorResource(R.color.transparent);
        tabStrip.setTabBackground(0);
        tabStrip.setTextColor(getResources().getColor(R.color.col1E1E1E));
        tabStrip.setUnderlineHeight(DeviceUtils.dpToPx(getActivity(), 1.0F));
        tabStrip.setUnderlineColorResource(R.color.colD9D9E2);
        tabStrip.setIndicatorColorResource(R.color.colFB4C28);
        tabStrip.setIndicatorHeight(DeviceUtils.dpToPx(getActivity(), 3.0F));
        tabStrip.setShouldExpand(true);
        // The listener is registered on the strip, which forwards page changes to it once the
        // pager is attached on the next line.
        tabStrip.setOnPageChangeListener(pageChangeListener);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Only pages the pager has already built are reloaded; unbuilt pages load when they are
        // created. Each reload asks for page 0 and, with hideProgress false, shows a progress
        // dialog. A page already in a request ignores the call because of its loading flag.
        if (adapter.getPageViewAt(0) != null) {
            adapter.getPageViewAt(0).requestRecords(false, false);
        }
        if (adapter.getPageViewAt(1) != null) {
            adapter.getPageViewAt(1).requestRecords(false, false);
        }
        if (adapter.getPageViewAt(2) != null) {
            adapter.getPageViewAt(2).requestRecords(false, false);
        }
        if (adapter.getPageViewAt(3) != null) {
            adapter.getPageViewAt(3).requestRecords(false, false);
        }
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        // Back closes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }

    /**
     * One tab's list page. It owns the request flags and the record adapter: loading blocks
     * overlapping requests, and refreshing records whether the current request is a next-page
     * load.
     */
    class GasCardRechargeRecordView extends FrameLayout {
        final GasCardOrderListFragment fragment = GasCardOrderListFragment.this;

        XListView listView;
        View emptyView;
        private TextView emptyTip;
        GasCardRechargeRecordAdapter adapter;
        boolean loading;
        boolean refreshing;
        private long lastRefreshTime;
        boolean loadFailed;
        CommLoadErrLayout errorLayout;
        private String statusFilter = null;
        private String payTypeFilter = null;
        /**
         * The helpers are built with this view so their callbacks can reach its methods. They
         * exist from construction, before initViews runs.
         */
        private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);
        private BaseHttpHandler requestCallback = new OrderListCallback(this);
        private XListView.IXListViewListener pullListener = new OrderListRefreshListener(this);
        private GasCardRechargeRecordAdapter.OnRechargeRecordCancelListener recordListener = new OrderRecordActionListener(this);

        /**
         * Construction inflates the layout and sends the first request at once, so a page starts
         * loading as soon as the pager instantiates it.
         */
        public GasCardRechargeRecordView(Context context, String statusFilter, String payTypeFilter) {
            super(context);
            this.statusFilter = statusFilter;
            this.payTypeFilter = payTypeFilter;
            initViews();
            loadData();
        }

        private void initViews() {
            inflate(getContext(), R.layout.activity_recharge_record, this);
            listView = (XListView) findViewById(R.id.gas_card_record_list);
            emptyView = findViewById(R.id.comm_nodata_root);
            emptyTip = (TextView) findViewById(R.id.comm_nodata_tip);
            errorLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
        }


        private void loadData() {
            requestRecords(false, false);
        }

        /**
         * Called each time a non-empty result is shown, so every first-page load replaces the
         * adapter and registers the listeners again. The list has no adapter until a non-empty
         * page has arrived.
         */
        private void initAdapter() {
            adapter = new GasCardRechargeRecordAdapter(getActivity());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            listView.a(pullListener);
            adapter.setListener(recordListener);
        }

        /**
         * The record goes into a bundle while the order id goes directly onto the intent; both end
         * up in the started activity's extras.
         */
        void openDetail(GasCardRechargeRecordInfo record, String orderId) {
            Intent intent = new Intent(getActivity(), GasCardRechargeDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(INTENT_TO_KEY, record);
            intent.putExtras(bundle);
            intent.putExtra(ORDER_ID_KEY, orderId);
            startActivity(intent);
        }


        /**
         * Returns without doing anything while loading is set; this method sets the flag but never
         * clears it. In more mode, the next page number is the adapter's current page plus one, so
         * page "2" leads to a request for page 3, and a first page must already be shown.
         * Otherwise page 0 is requested. The page size is fixed at ten, and both numbers are sent
         * as strings.
         */
        void requestRecords(boolean moreMode, boolean hideProgress) {
            if (!loading) {
                loading = true;
                refreshing = moreMode;
                int page = 0;
                if (moreMode) {//加载下一页
                    page = Integer.valueOf(adapter.getRecords().getPage()) + 1;
                } else if (!hideProgress) {//显示进度框
                    requestCallback.showProgressDialog(getActivity());
                }
                // The time is taken when the request is sent, and onLoadComplete later shows it as
                // the last refresh time.
                lastRefreshTime = System.currentTimeMillis();
                ApiClient.SINGLETON.getGasCardRechargeRecords(statusFilter, payTypeFilter, UserSessionManager.getCustomerId(), page + "", "10", requestCallback);
            }
        }

        /**
         * Pages are zero-based. With totalPages "3", page "1" gives 2 < 3, so more pages remain;
         * page "2" gives 3 < 3, so none do. A non-numeric string makes Integer.valueOf throw.
         */
        boolean hasMorePages(EntityList<GasCardRechargeRecordInfo> records) {
            return Integer.valueOf(records.getPage()) + 1 < Integer.valueOf(records.getTotalPages());
        }

        /**
         * Hides both the list and the empty view so only the error layout shows, then installs a
         * retry listener built with this view.
         */
        final void showLoadError() {
            loadFailed = true;
            emptyView.setVisibility(GONE);
            listView.setVisibility(GONE);
            errorLayout.setVisibility(VISIBLE);
            errorLayout.setLoadErrorListener(new OrderListRetryListener(this));
        }

        boolean isFirstPage(EntityList<GasCardRechargeRecordInfo> records) {
            return Integer.valueOf(records.getPage()) == 0;
        }

        final void onLoadComplete(EntityList<GasCardRechargeRecordInfo> records) {
            listView.b();
            listView.a();
            listView.a(DateUtils2.formatDateTimeWithPattern(lastRefreshTime, "HH:mm:ss"));
            updateFooter(records);
        }

        /**
         * Skipped until a first non-empty page has created the adapter. The tip compares the items
         * held against the server total, so 20 items of 35 gives "(20/35)". When no pages remain,
         * the tip gets a completion prefix instead.
         */
        private void updateFooter(EntityList<GasCardRechargeRecordInfo> records) {
            if (records == null || adapter == null) {
                return;
            }
            String footerTip = "(" + adapter.getCount() + "/" + records.getTotalCount() + ")";
            if (hasMorePages(records)) {
                listView.b(footerTip);
            } else {
                listView.c("加载完毕" + footerTip);
            }
        }

        void setPullEnabled(boolean enabled) {
            if (enabled) {
                listView.a(true, true);
            } else {
                listView.a(false, true);
            }
        }

        /**
         * A null or empty result shows the empty view and clears any existing adapter, so rows
         * from an earlier load are not kept. A non-empty result builds a fresh adapter and shows
         * the given page as the whole list.
         */
        final void showRecords(EntityList<GasCardRechargeRecordInfo> records) {
            if (isEmptyList(records)) {
                listView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyTip.setText("还没有加油卡充值信息!");
                if (adapter != null) {
                    adapter.setRecords(null);
                }
            } else {
                initAdapter();
                listView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                adapter.setRecords(records);
            }
        }

        /**
         * The new page's items are added to the list the adapter already holds, and that merged
         * list is put into the new page object. The adapter then carries the new page's page
         * number and totals, which the footer and the next more-mode request read.
         */
        final void appendRecords(EntityList<GasCardRechargeRecordInfo> records) {
            List<GasCardRechargeRecordInfo> itemList = adapter.getRecords().getItems();
            itemList.addAll(records.getItems());
            records.setItems(itemList);
            adapter.setRecords(records);
        }

        /**
         * Null records, null items and zero items all count as empty.
         */
        private boolean isEmptyList(EntityList<GasCardRechargeRecordInfo> records) {
            return records == null || records.getItems() == null || records.getItems().size() <= 0;
        }


        /**
         * 取消订单
         */
        void cancelOrder(GasCardRechargeRecordInfo info) {
            // Sends a cancel request for this record's order id. The callback receives this view,
            // the activity, a progress message and the record.
            ApiClient.SINGLETON.cancelGasCardOrder(
                    UserSessionManager.getCustomerId(), info.getOrderId(),
                    new OrderCancelCallback(this, getActivity(), "正在取消订单，请稍等！", info)
            );
        }

        /**
         * Only asks the user for confirmation; the record goes to the dialog callback along with
         * this view, and nothing is cancelled here.
         */
        void confirmCancel(final GasCardRechargeRecordInfo info) {
            DialogUtils.showDialog(getActivity())
                    .showTitle("提示")
                    .setMessage("确定要取消订单吗？")
                    .setOkButton("确定").setCancelButton("取消")
                    .setCallback(new OrderDialogCallback(this, info));
        }
    }

    /**
     * Pages are cached by position and never dropped. destroyItem only detaches the view, so
     * returning to a tab reattaches the same view with its loaded list instead of requesting
     * again.
     */
    public class GasCardOrderRecordPagerAdapter extends PagerAdapter {

        private SparseArray<GasCardRechargeRecordView> pageViews;

        private Activity activity;
        private String[] titles;

        public GasCardOrderRecordPagerAdapter(Activity activity, String[] titles) {
            super();
            this.activity = activity;
            this.titles = titles;
            pageViews = new SparseArray<>();
        }

        /**
         * Returns null for positions not yet instantiated; refreshData relies on this to skip
         * them.
         */
        public GasCardRechargeRecordView getPageViewAt(int position) {
            return pageViews.get(position);
        }

        public GasCardRechargeRecordView getPageView(int position) {
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GasCardRechargeRecordView pageView = pageViews.get(position);
            if (pageView == null) {
                String statusFilter = null;
                String payTypeFilter = null;
                // Position 3 filters by pay type only. Positions 0, 1 and 2 filter by status only,
                // with the codes passed as strings. Any other position would get neither filter.
                if (3 == position) {
                    payTypeFilter = "YCBFINO";
                } else if (position == 0) {
                    statusFilter = "-1";
                } else if (1 == position) {
                    statusFilter = "0";
                } else if (2 == position) {
                    statusFilter = "2";
                }
                pageView = new GasCardRechargeRecordView(activity, statusFilter, payTypeFilter);
                pageViews.put(position, pageView);
            }
            // A cached view is added back on each instantiation; this works because destroyItem
            // removed it from the container.
            container.addView(pageView);
            return pageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page view is its own key object, so identity comparison is enough.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

    }

    /**
     * Field initializers run before any lifecycle callback, so this listener exists by the time
     * onActivityCreated registers it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new OrderListPageChangeListener(this);
}
