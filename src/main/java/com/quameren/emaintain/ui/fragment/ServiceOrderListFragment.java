/*
 * Shows the current customer's service orders as a paged list, optionally filtered by an order id
 * given to the constructor. loadOrders uses the loading flag to refuse a new request while one is
 * marked as running, and works out the zero-based page number. requestOrders then queries the
 * order list with 15 orders per page and directs the reply to ServiceOrderListResponseHandler. The
 * package-private members (loading, loadMore, handleResult, appendOrders, onLoadFinished,
 * showLoadError, setListRefreshing) are open to the response, refresh, retry and click helpers,
 * each of which is built with this fragment. handleResult chooses between the empty view and a
 * fresh adapter, and appendOrders merges a further page into the current adapter.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.OrderListHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.OrderListAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.utils.DateUtils2;

import java.util.List;

import me.maxwin.view.XListView;

public class ServiceOrderListFragment extends BaseFragment {
	/**
	 * Inflated once and kept, so a repeated onCreateView returns the same view tree.
	 */
	private View rootView;

	private XListView listView;

	private View emptyView;

	private TextView emptyTipView;

	private CommLoadErrLayout loadErrorLayout;

	OrderListAdapter orderAdapter;

	/**
	 * Set to true when a request starts, and loadOrders ignores every call while it is true; this
	 * class never sets it back to false.
	 */
	boolean loading;

	/**
	 * Records whether the request in flight asks for a further page rather than the first.
	 */
	boolean loadMore;

	/**
	 * When the latest request was sent; onLoadFinished shows it as HH:mm:ss.
	 */
	private long requestTime;

	private OrderListHandler orderCallback = new ServiceOrderListResponseHandler(
			this);

	private XListView.IXListViewListener loadMoreListener = new ServiceOrderListRefreshListener(
			this);

	/**
	 * Null with the no-argument constructor, which hasNoOrderId treats as no filter.
	 */
	private String orderId;

	public ServiceOrderListFragment() {

	}

	/**
	 * Android recreates fragments through the empty constructor, so an id passed here is not
	 * restored after such a recreation.
	 */
	@SuppressLint("ValidFragment")
    public ServiceOrderListFragment(String id) {
		this.orderId = id;
	}
	
	@Override
    public void reload() {
	    super.reload();
	    // Refetches the first page only when UiFlags.needRefresh is set, and without the progress
	    // dialog being skipped.
	    if(UiFlags.needRefresh) loadOrders(false,false);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null)
			rootView = inflater.inflate(R.layout.fragment_service_orderlist,
					container, false);
		// Runs on every onCreateView, including when rootView was reused, so views are looked up
		// again and the first page is requested again.
		initViews();
		loadFirstPage();
		return rootView;
	}

	private void initViews() {
		listView = (XListView) rootView.findViewById(R.id.orderlist_lv);
		emptyView = rootView.findViewById(R.id.comm_nodata_root);
		emptyTipView = (TextView) rootView.findViewById(R.id.comm_nodata_tip);
		loadErrorLayout = (CommLoadErrLayout) rootView
				.findViewById(R.id.loaderr_lay);
		listView.setOnItemClickListener(new ServiceOrderListItemClickListener(
				this));
	}

	private void loadFirstPage() {
		loadOrders(false, false);
	}

	private void showOrderList(EntityList<OrderListItem> orders) {
		// Each call builds a new adapter, which drops any rows held by the previous one.
		orderAdapter = new OrderListAdapter(this.getActivity());
		listView.setAdapter(orderAdapter);
		listView.a(loadMoreListener);
		// The adapter is filled with false here, whereas appendOrders passes true.
		orderAdapter.setOrders(orders, false);
	}

	void loadOrders(boolean loadMore, boolean autoRefresh) {
		if (!loading) {
			loading = true;
			this.loadMore = loadMore;
			// Pages are zero-based, so a fresh or refreshing load asks for page 0.
			int nextPage = 0;
			if (loadMore) {
				// Next page is the adapter's current page plus one; for example, page "2" loaded
				// leads to a request for 3. This needs orderAdapter to exist already.
				nextPage = Integer.valueOf(orderAdapter.getOrders().getPage())
						.intValue() + 1;
			} else if (!autoRefresh) {
				// The progress dialog appears only for a user-started first-page load; load-more
				// and auto-refresh skip it.
				orderCallback.showProgressDialog(this.getActivity());
			}
			requestOrders(nextPage);
		}

	}

	private void requestOrders(int page) {
		requestTime = System.currentTimeMillis();

		// A blank or "-1" id sends null, so no order filter is applied.
		String apiOrderId = hasNoOrderId() ? null : orderId;
		ApiClient.SINGLETON.queryOrderList(UserSessionManager.getCustomerId(),
				apiOrderId, null, null, page + "", "15", orderCallback);
	}

	// "-1" or an empty id means no filter is sent
	private boolean hasNoOrderId() {
		return "-1".equals(orderId) || TextUtils.isEmpty(orderId);
	}

	boolean hasMorePages(EntityList<OrderListItem> orders) {
		int currPage = Integer.valueOf(orders.getPage());
		int totalPages = Integer.valueOf(orders.getTotalPages());
		// Zero-based check: page 1 of 3 gives 2 < 3, so more remain; page 2 of 3 gives 3 < 3, so
		// none remain.
		return currPage + 1 < totalPages;
	}

	final void showLoadError() {
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		loadErrorLayout.setVisibility(View.VISIBLE);
		// A new retry listener is attached each time the error layout is shown.
		loadErrorLayout.setLoadErrorListener(new ServiceOrderListRetryListener(this));
	}

	final boolean isFirstPage(EntityList<OrderListItem> orders) {
		int currPage = Integer.valueOf(orders.getPage()).intValue();
		// The first page is page "0", which matches the number loadOrders sends for a
		// non-load-more request.
		boolean isFirstPage = (currPage == 0);
		return isFirstPage;
	}

	final void onLoadFinished(EntityList<OrderListItem> orders) {
		listView.b();
		listView.a();
		// The shown time is when the request was sent, not when the reply arrived.
		listView.a(DateUtils2.formatDateTimeWithPattern(requestTime,
				"HH:mm:ss"));
		updateFooter(orders);
	}

	private void updateFooter(EntityList<OrderListItem> orders) {
		// Does nothing when no result or no adapter is present.
		if (orders != null && orderAdapter != null) {
			// Loaded rows over the server total, for example "(30/42)" after two pages of 15.
			String postFix = "(" + orderAdapter.getCount() + "/" + orders.getTotalCount()
					+ ")";
			if (hasMorePages(orders)) {
				listView.b(postFix);
			} else {
				listView.c("加载完毕" + postFix);
			}
		}

	}

	void setListRefreshing(boolean via) {
		if (via)
			listView.a(true, true);
		else
			listView.a(false, true);
	}

	final void handleResult(EntityList<OrderListItem> orders) {
		// An empty result, whether the items are null or the list is empty, hides the list and the
		// error layout and shows the no-orders tip.
		if (isEmptyResult(orders)) {
			listView.setVisibility(View.GONE);
			loadErrorLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyTipView.setText("您还没有相关订单");
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			loadErrorLayout.setVisibility(View.GONE);
			// A non-empty result always starts a new adapter, even on a refresh.
			this.showOrderList(orders);
		}
	}

	final void appendOrders(EntityList<OrderListItem> newPage) {
		// Appends the new page's rows to the adapter's current list and stores that list in the
		// new page object, so the paging fields become the newest while the rows add up. For
		// example, 15 rows plus a page "1" of 15 give 30 rows marked page 1.
		List<OrderListItem> items = orderAdapter.getOrders().getItems();
		items.addAll(newPage.getItems());
		newPage.setItems(items);
		orderAdapter.setOrders(newPage, true);
	}

	private boolean isEmptyResult(EntityList<OrderListItem> result) {
		return result.getItems() == null || result.getItems().size() <= 0;
	}

	@Override
	public void onBackClicked() {
		super.onBackClicked();
		// Leaving this screen also finishes the hosting activity.
		getActivity().finish();
	}

}
