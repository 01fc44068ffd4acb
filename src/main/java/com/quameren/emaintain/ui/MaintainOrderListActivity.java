/*
 * Shows a paged list of home-maintenance orders, 15 rows per page with zero-based page numbers.
 * OrderListView either displays a list passed in the intent or requests page 0. It shares one
 * MaintainOrderListResponseHandler for every request, with the loading flag blocking overlapping
 * calls. The handler and OrderListRefreshListener drive onRefreshData, onLoadMore, onLoadFinished
 * and showLoadError. A RESULT_OK from a refresh or order-creation screen reloads the list from
 * page 0.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainOrderListItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.MaintainOrderListAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

public class MaintainOrderListActivity extends BaseBackTitleActivity {

    public static final String EXTRA_ORDER_LIST = "ORDERLIST";

    public static final int REQUEST_REFRESH = 88;

    public static final int REQUEST_CREATE_ORDER = 89;

    private OrderListView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        contentView = new OrderListView(this);
        setContentView(contentView);
    }

    @Override
    protected void setTitleViews() {
        title = "上门保养";
        titleRightBtn.setVisibility(View.VISIBLE);
        titleRightBtn.setText("我要保养");
    }

    @Override
    protected void onTitleRightBtnClick() {
        contentView.openCreateOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_REFRESH:
        // Both request codes share one path: any RESULT_OK reloads from page 0, while other result
        // codes leave the list as it is.
        case REQUEST_CREATE_ORDER:
            if (resultCode == Activity.RESULT_OK) {
                contentView.reload();
            }
            break;
        default:
            break;
        }
    }

    class OrderListView extends FrameLayout {
        final MaintainOrderListActivity activity = MaintainOrderListActivity.this;

        private XListView listView;

        MaintainOrderListAdapter adapter;

        /**
         * Only loadList sets this here; until it is reset, every further loadList call does
         * nothing.
         */
        boolean loading;

        /**
         * Records whether the outstanding request is a next-page request or a fresh load.
         */
        boolean isLoadMore;

        /**
         * Taken when each request is sent, and shown as HH:mm:ss after the load finishes.
         */
        private long requestStartTime;

        boolean loadError;

        private BaseHttpHandler requestCallback = new MaintainOrderListResponseHandler(OrderListView.this);

        private XListView.IXListViewListener refreshListener = new OrderListRefreshListener(OrderListView.this);

        public OrderListView(Context context) {
            super(context);
            bindViews();
            initList();
        }

        private void bindViews() {
            View.inflate(getContext(), R.layout.fragment_service_orderlist, OrderListView.this);
            listView = (XListView) findViewById(R.id.orderlist_lv);
            listView.setOnItemClickListener(new MaintainOrderItemClickListener(OrderListView.this));
        }

        /**
         * A non-empty list from the intent is shown immediately, with no network request. A
         * missing or empty list triggers a fresh load of page 0 with a progress dialog.
         */
        private void initList() {
            EntityList<MaintainOrderListItem> dataList = (EntityList<MaintainOrderListItem>) getIntent()
                    .getSerializableExtra(EXTRA_ORDER_LIST);

            if (isListEmpty(dataList)) {
                loadList(false, false);
            } else {
                boolean hasMorePages = hasMorePages(dataList);
                setupAdapter(hasMorePages);
                adapter.setOrders(dataList);
                onLoadFinished(dataList);
                setPullState(hasMorePages);
            }
        }

        private void setupAdapter(boolean pullLoadEnabled) {
            adapter = new MaintainOrderListAdapter(getContext());
            listView.setAdapter(adapter);
            listView.a(refreshListener);
        }

        public void reload() {
            loadList(false, false);
        }

        /**
         * @param loadMore   whether to request the page after the current one
         * @param keepFooter skips the progress dialog on a fresh load
         */
        final void loadList(boolean loadMore, boolean keepFooter) {
            if (!loading) {
                loading = true;
                isLoadMore = loadMore;
                int nextPageNumber = 0;
                if (loadMore) {
                    nextPageNumber = Integer.valueOf(adapter.getOrders().getPage()) + 1;
                } else {
                    if (!keepFooter) {
                        requestCallback.showProgressDialog(MaintainOrderListActivity.this);
                    }
                }
                requestPage(nextPageNumber);
            }
        }

        private void requestPage(int pageNumber) {
            requestStartTime = System.currentTimeMillis();
            String page = pageNumber + "";
            // Page size is fixed at 15 rows per request.
            String rows = "15";
            ApiClient.SINGLETON.getMaintainOrderList(UserSessionManager.getCustomerId(), page, rows, requestCallback);
        }

        boolean hasMorePages(EntityList<MaintainOrderListItem> dataList) {
            // Pages are zero-based. For example, page "0" of totalPages "3" gives 1 < 3, so more
            // pages exist, while page "2" gives 3 < 3, the last page.
            return Integer.valueOf(dataList.getPage()) + 1 < Integer.valueOf(dataList.getTotalPages());
        }

        final void showLoadError() {
            loadError = true;
            // The error layout gets a RetryLoadListener bound to this view, and loadError records
            // the failure.
            CommLoadErrLayout.showIn(MaintainOrderListActivity.this, new RetryLoadListener(OrderListView.this));
        }

        boolean isFirstPage(EntityList<MaintainOrderListItem> dataList) {
            return Integer.valueOf(dataList.getPage()) == 0;
        }

        final void onLoadFinished(EntityList<MaintainOrderListItem> dataList) {
            listView.b();
            listView.a();
            listView.a(DateUtils2.formatDateTimeWithPattern(requestStartTime, "HH:mm:ss"));
            updateFooter(dataList);
        }

        private void updateFooter(EntityList<MaintainOrderListItem> dataList) {
            if (dataList == null || adapter == null) {
                return;
            }
            // Shows shown/total counts, for example 15 rows out of 37 becomes "(15/37)". When more
            // pages remain, only the counts are shown; on the last page the completion text
            // precedes them. A null list or adapter leaves the footer unchanged.
            String format = "(" + adapter.getCount() + "/" + dataList.getTotalCount() + ")";
            if (hasMorePages(dataList)) {
                listView.b(format);
            } else {
                listView.c("加载完毕" + format);
            }
        }

        void setPullState(boolean pullEnabled) {
            if (pullEnabled) {
                listView.a(true, true);
            } else {
                listView.a(false, true);
            }
        }

        /**
         * A new adapter is installed on every refresh, so the old rows are dropped. An empty
         * result leaves the list blank.
         */
        final void onRefreshData(EntityList<MaintainOrderListItem> dataList) {
            // An empty result replaces the current adapter with an empty one.
            if (!isListEmpty(dataList)) {
                setupAdapter(hasMorePages(dataList));
                adapter.setOrders(dataList);
            } else {
                setupAdapter(false);
            }
        }

        private void openCreateOrder() {
            Intent intent = new Intent(getContext(), HomeMaintainActivity.class);
            intent.putExtra("FROM_PAGE", MaintainOrderListActivity.class.getSimpleName());
            // The extra tells the booking screen which screen opened it; a RESULT_OK from it
            // reloads this list.
            MaintainOrderListActivity.this.startActivityForResult(intent, REQUEST_CREATE_ORDER);
        }

        final void onLoadMore(EntityList<MaintainOrderListItem> dataList) {
            // The new page's items are appended to the existing list in place. The merged list is
            // then placed into the new EntityList, so the adapter keeps every row but takes the
            // new page number and totals. For example, 15 rows on page "0" plus 15 more gives 30
            // rows with page "1", and the next loadMore asks for page 2.
            List<MaintainOrderListItem> existingItems = adapter.getOrders().getItems();
            existingItems.addAll(dataList.getItems());
            dataList.setItems(existingItems);
            adapter.setOrders(dataList);
        }

        private boolean isListEmpty(EntityList<MaintainOrderListItem> dataList) {
            // A null list, null items or zero items all count as empty.
            return dataList == null || dataList.getItems() == null || dataList.getItems().size() <= 0;
        }

    }

}
