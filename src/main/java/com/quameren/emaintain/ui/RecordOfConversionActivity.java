/*
 * Shows the user's conversion records as a paged list, ten per request, with pages numbered from
 * zero. loadData guards against overlapping requests and sends the request through a shared
 * callback object. showData, appendData, showLoadError and updateFooter are package-visible for
 * the callback and listener objects that receive this view. The list view, the no-data view and
 * the error layout take turns being visible. The adapter is created only when a non-empty first
 * result arrives.
 */
package com.quameren.emaintain.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.RecordOfConversionInfo;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.RecordOfConversionAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * 兑换记录
 * */
public class RecordOfConversionActivity extends BaseBackTitleActivity {

    private RecordOfConversionView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        contentView = new RecordOfConversionView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "兑换记录";
    }

    /***
     * 兑换记录视图
     * */
    class RecordOfConversionView extends FrameLayout {
        final RecordOfConversionActivity activity = RecordOfConversionActivity.this;

        XListView listView;
        RecordOfConversionAdapter adapter;
        CommLoadErrLayout loadErrLayout;
        View noDataView;
        private TextView noDataTip;
        private ImageView noDataIcon;

        /**
         * While loading is true, loadData returns at once. isRefresh stores the loadMore flag of
         * the latest request.
         */
        boolean loading, isRefresh;
        /**
         * Captured just before each request and later formatted as HH:mm:ss for the list's refresh
         * time.
         */
        private long requestTime;
        boolean showingError;

        /**
         * Built in field initializers, so they exist before the constructor calls bindViews and
         * loadData.
         */
        private BaseHttpHandler requestCallback = new ConversionListCallback(this);
        private XListView.IXListViewListener scrollListener = new ListRefreshListener(this);
        private AdapterView.OnItemClickListener itemClickListener = new ConversionItemClickListener(this);

        public RecordOfConversionView(Context context) {
            super(context);
            bindViews();
            // First load of page 0, with the progress dialog shown.
            loadData(false, false);
        }

        /***
         * 绑定View
         * */
        private void bindViews() {
            View.inflate(RecordOfConversionActivity.this, R.layout.activity_record_of_conversion, this);
            listView = (XListView) findViewById(R.id.record_of_conversion_ly);
            loadErrLayout = (CommLoadErrLayout) findViewById(R.id.loaderr_lay);
            noDataView = findViewById(R.id.comm_nodata_root);
            noDataTip = (TextView) findViewById(R.id.comm_nodata_tip);
            noDataIcon = (ImageView) findViewById(R.id.comm_nodata_icon);
            noDataIcon.setImageResource(R.drawable.bg_no_result);
            listView.setOnItemClickListener(itemClickListener);
        }

        /***
         * 加载数据
         * */
        final void loadData(boolean loadMore, boolean isRequestLoading) {
            if (loading) {
                return;
            }
            loading = true;
            isRefresh = loadMore;
            // A load-more request needs an adapter that already holds records. If the adapter's
            // page is "2", page 3 is requested.
            int pageNumber = 0;
            if (loadMore) {
                pageNumber = Integer.valueOf(adapter.getRecords().getPage()) + 1;
            } else if (!isRequestLoading) {
                requestCallback.showProgressDialog(RecordOfConversionActivity.this);
            }
            requestTime = System.currentTimeMillis();
            // Page number and page size go out as strings, with a fixed page size of 10.
            ApiClient.SINGLETON.getConversionRecords(
                    UserSessionManager.getCustomerId(), "" + pageNumber, "10", requestCallback);
        }

        final void showLoadError() {
            showingError = true;
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            loadErrLayout.setVisibility(View.VISIBLE);
            // A new retry listener is attached each time the error layout is shown.
            loadErrLayout.setLoadErrorListener(new LoadRetryListener(this));
        }

        private void onDataLoaded(EntityList<RecordOfConversionInfo> data) {
            listView.b();
            listView.a();
            listView.a(DateUtils2.formatDateTimeWithPattern(requestTime,
                    "HH:mm:ss"));
            updateFooter(data);
        }

        /**
         * Does nothing until both the data and the adapter exist. With 10 rows shown of 25, the
         * footer text is "(10/25)". Without more pages it becomes "加载完毕(25/25)".
         */
        void updateFooter(EntityList<RecordOfConversionInfo> data) {
            if (data == null || adapter == null) {
                return;
            }
            String footerMsg = "(" + adapter.getCount() + "/"
                    + data.getTotalCount() + ")";
            if (hasMorePages(data)) {
                listView.b(footerMsg);
            } else {
                listView.c("加载完毕" + footerMsg);
            }
        }

        /**
         * Pages are zero-based. With 3 total pages, page 1 gives 2 < 3 (more pages), and page 2
         * gives 3 < 3 (none left). Non-numeric strings make Integer.valueOf throw.
         */
        final boolean hasMorePages(EntityList<RecordOfConversionInfo> data) {
            return Integer.valueOf(data.getPage()) + 1 < Integer
                    .valueOf(data.getTotalPages());
        }

        /**
         * Comparing with an int literal unboxes the Integer, so this is a numeric test.
         */
        final boolean isFirstPage(EntityList<RecordOfConversionInfo> data) {
            return Integer.valueOf(data.getPage()) == 0;
        }

        /**
         * For non-empty data it builds a new adapter, which drops any previously appended pages.
         * For empty data it clears the old adapter's records and shows the "no records" tip.
         */
        final void showData(EntityList<RecordOfConversionInfo> data) {
            if (isEmpty(data)) {
                listView.setVisibility(View.GONE);
                loadErrLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noDataTip.setText("还没有兑换记录");
                if (adapter != null) {
                    adapter.setRecords(null);
                }
            } else {
                initAdapter(hasMorePages(data));
                listView.setVisibility(View.VISIBLE);
                loadErrLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                adapter.setRecords(data);
            }
        }

        /**
         * Keeps existing rows first and adds the new page after them. The combined list is stored
         * in the new page object, so the adapter also takes the new page number and totals. This
         * needs an adapter that already holds records.
         */
        final void appendData(EntityList<RecordOfConversionInfo> data) {
            List<RecordOfConversionInfo> records = adapter.getRecords()
                    .getItems();
            records.addAll(data.getItems());
            data.setItems(records);
            adapter.setRecords(data);
        }

        @SuppressLint("NewApi")
        private void initAdapter(boolean isCanLoadMore) {
            adapter = new RecordOfConversionAdapter(
                    RecordOfConversionActivity.this);
            listView.setAdapter(adapter);
            // Turns off the over-scroll glow so it does not interfere with the list's own pull
            // gestures.
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            listView.a(scrollListener);
        }

        /**
         * Treats a null item list and a list of size zero alike as empty.
         */
        private boolean isEmpty(EntityList<RecordOfConversionInfo> data) {
            return data.getItems() == null || data.getItems().size() <= 0;
        }

        /**
         * 设置下拉加载更多
         */
        void setPullEnabled(boolean enabled) {
            // The two branches differ only in the first argument passed to the list.
            if (enabled) {
                listView.a(true, true);
            } else {
                listView.a(false, true);
            }
        }
    }

}
