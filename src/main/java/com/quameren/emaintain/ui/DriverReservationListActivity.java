/*
 * Shows the user's driver-booking orders as a paged list of ten per page, starting at page 0.
 * ReservationListView requests pages through ApiClient using a single shared response callback.
 * Its package-visible methods update the list from each page's EntityList, either replacing the
 * rows on the first page or appending them. pageIndex holds the page most recently shown, as
 * reported by the response, and loading blocks overlapping requests.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.DriverReservationOrderItem;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.OrderAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

public class DriverReservationListActivity extends BaseBackTitleActivity {

	private ReservationListView view;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		view = new ReservationListView(this);
		setContentView(view);
	}

	@Override
	protected void setTitleViews() {
		title = "代驾订单";
	}

	class ReservationListView extends FrameLayout {
		final DriverReservationListActivity activity = DriverReservationListActivity.this;

		private XListView listView;
		private View emptyView;
		private TextView emptyText;
		private OrderAdapter adapter;
		boolean loading;
		private long requestTime;
		boolean reloadPending;

		/**
		 * One handler instance serves every page request and also owns the progress dialog.
		 */
		private BaseHttpHandler callback = new ReservationListResponse(this);
		int pageIndex = 0;

		public ReservationListView(final Context context) {
			super(context);
			initViews();
			setupList();
			loadPage(pageIndex);
		}

		private void initViews() {
			inflate(getContext(), R.layout.fragment_service_orderlist, this);
			listView = (XListView) findViewById(R.id.orderlist_lv);
			emptyView = findViewById(R.id.comm_nodata_root);
			emptyText = (TextView) findViewById(R.id.comm_nodata_tip);
		}

		private XListView.IXListViewListener listListener = new ReservationListRefreshListener(
				this);

		private void setupList() {
			adapter = new OrderAdapter(DriverReservationListActivity.this);
			listView.setAdapter(adapter);
			listView.a(listListener);
			listView.a(false);
			listView.a(false, false);
		}

		void loadPage(final int pageIndex) {
			// While loading is true, later calls are dropped; this class sets the flag but never
			// clears it. Only page 0 shows a progress dialog.
			if (!loading) {
				loading = true;
				if (pageIndex == 0) {
					callback.showProgressDialog(DriverReservationListActivity.this);
				}
				requestPage(pageIndex);
			}
		}

		private void requestPage(final int pageIndex) {
			// The send time is kept so that onLoadSuccess can pass it to the list formatted as
			// HH:mm:ss.
			requestTime = System.currentTimeMillis();
			ApiClient.SINGLETON.getReservationList(String.valueOf(pageIndex),
					"10", callback);
		}

		boolean hasMore(final EntityList<DriverReservationOrderItem> orders) {
			// totalPages arrives as a string. With pageIndex 1 and totalPages "3", 2 < 3, so more
			// pages remain; pageIndex 2 gives 3 < 3, so the list is complete.
			return pageIndex + 1 < Integer.valueOf(orders.getTotalPages());
		}

		final void retry() {
			// reloadPending is set before the error layout is shown, and the retry listener
			// receives this view.
			reloadPending = true;
			CommLoadErrLayout.showIn(DriverReservationListActivity.this,
					new ReservationListRetryListener(this));
		}

		boolean isFirstPage(
				final EntityList<DriverReservationOrderItem> orders) {
			return Integer.valueOf(orders.getPage()) == 0;
		}

		final void onLoadSuccess(
				final EntityList<DriverReservationOrderItem> orders) {
			listView.b();
			listView.a();
			listView.a(DateUtils2.formatDateTimeWithPattern(requestTime,
					"HH:mm:ss"));
			updateFooter(orders);
		}

		private void updateFooter(
				final EntityList<DriverReservationOrderItem> orders) {
			if (orders != null && adapter != null) {
				// For example, 10 loaded rows out of a total count of 25 gives "(10/25)". While
				// hasMore is true that string goes to the list on its own; otherwise it follows
				// the completion text.
				String extra = "(" + adapter.getCount() + "/"
						+ orders.getTotalCount() + ")";
				if (hasMore(orders)) {
					listView.b(extra);
				} else {
					listView.c("加载完毕" + extra);
				}
			}
		}

		void setLoadingState(final boolean loading) {
			if (loading) {
				listView.a(true, true);
			} else {
				listView.a(false, true);
			}
		}

		final void showFirstPage(
				final EntityList<DriverReservationOrderItem> orders) {
			// A null or empty result shows the empty view with its message, and onLoadSuccess gets
			// null, so updateFooter skips the footer text.
			if (isEmpty(orders)) {
				onLoadSuccess(null);
				emptyView.setVisibility(View.VISIBLE);
				emptyText.setText("没有已下订单数据");
			} else {
				emptyView.setVisibility(View.GONE);
				adapter.setReservations(orders);
				// pageIndex is taken from the response, not from the requested index, so hasMore
				// counts from the page actually returned.
				pageIndex = Integer.valueOf(orders.getPage());
			}
		}

		final void appendPage(
				final EntityList<DriverReservationOrderItem> orders) {
			// New items are appended in place to the adapter's current list, and that merged list
			// is then put into the new response. This way the adapter also gets the latest page
			// and total values; for example, 10 shown rows plus 10 new ones give 20 items under
			// page 1.
			List<DriverReservationOrderItem> items = adapter
					.getReservations().getItems();
			items.addAll(orders.getItems());
			orders.setItems(items);
			adapter.setReservations(orders);
			pageIndex = Integer.valueOf(orders.getPage());
		}

		private boolean isEmpty(
				final EntityList<DriverReservationOrderItem> orders) {
			return orders == null || orders.getItems() == null
					|| orders.getItems().size() <= 0;
		}
	}

}
