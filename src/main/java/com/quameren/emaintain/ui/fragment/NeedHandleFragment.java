/*
 * Shows a paged list of car-test records for the current customer, filtered by the "mType"
 * fragment argument and status "1". The fragment's view is a NeedHandleController, which inflates
 * its layout, requests page 0 and registers a refresh broadcast receiver when constructed.
 * setFirstPage and appendPage fill the adapter from a response, onPageLoaded and updateFooter set
 * the footer, and showError reveals the retry layout. These are package-visible for the callback
 * and listener objects built around the controller. reload requests page 0 again, and onDestroy
 * unregisters the receiver.
 */
package com.quameren.emaintain.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.api.ApiClient;
import com.nhaarman.listviewanimations.util.AbsListViewWrapper;
import com.quameren.emaintain.ui.adapter.CarTestAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DeviceUtils;

import me.maxwin.view.XListView;

public class NeedHandleFragment extends BaseFragment {

	CommLoadErrLayout loadErrorLayout;

	private String statusFilter = "1";

	private String listType;

	NeedHandleController programView;

	private BroadcastReceiver refreshReceiver = new NeedHandleProblemSolvedReceiver(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		DeviceUtils.enableHardwareAcceleration(getActivity());

		// A new controller is built on every view creation, and each one sends a page-0 request
		// and registers the receiver again.
		programView = new NeedHandleController(getActivity());

		return programView;
	}

	@Override
	public void reload() {
		super.reload();
		programView.loadPage(0);
	}

	public void registerRefreshReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.quameren.emaintain.ui.dialog.DCV_SolveProblem.datachang");
		getActivity().registerReceiver(refreshReceiver, filter);
	}

	@Override
	public void onDestroy() {
		// Uses getActivity(), so the fragment must still be attached when it is destroyed.
		getActivity().unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	class NeedHandleController extends FrameLayout {
		final NeedHandleFragment fragment = NeedHandleFragment.this;

		XListView listView;

		TextView emptyText;

		boolean loading;

		int currentPage;

		int totalPages;

		int pageLimit;

		CarTestAdapter adapter;

		private XListView.IXListViewListener scrollListener = new NeedHandleRefreshListener(
				this);

		private BaseHttpHandler requestCallback = new NeedHandleListCallback(
				this, getActivity());

		public NeedHandleController(Context context) {
			super(context);
			initView();
		}

		private void initView() {

			View.inflate(getContext(), R.layout.fragment_neet_hander_program,
					this);

			listView = (XListView) findViewById(R.id.lv_need_program);

			// Needs arguments containing "mType" set before the view is created; without any
			// arguments getArguments() returns null and this throws.
			listType = getArguments().getString("mType");
			emptyText = (TextView) findViewById(R.id.show_not_data);
			loadErrorLayout = (CommLoadErrLayout) findViewById(R.id.need_loaderr_lay);

			listView.a(false);

			loadPage(0);

			registerRefreshReceiver();
		}

		void loadPage(int page) {
			// While loading is true, further calls return without sending a request; this method
			// only ever sets the flag to true.
			if (!loading) {
				loading = true;
				// The page number is sent as a string with a fixed page size of "10".
				ApiClient.SINGLETON.getCarTestList(
						UserSessionManager.getCustomerId(), listType,
						statusFilter, page + "", "10", requestCallback);
			}
		}

		void onPageLoaded(EntityList<CarTestInfo> posts, ListAdapter result) {
			listView.b();
			updateFooter(posts, result);
		}

		void updateFooter(EntityList<CarTestInfo> posts, ListAdapter result) {
			if (posts == null || result == null) {
				return;
			}

			// Footer text shows loaded items over the server total, for example "(10/25)".
			String str = "(" + result.getCount() + "/"
					+ posts.getTotalCount() + ")";
			// With more pages to come the count alone is passed on; on the last page it is
			// prefixed with the "loading finished" text.
			if (hasMorePages(posts)) {
				listView.b(str);
			} else {
				listView.c("加载完毕" + str);
			}
		}

		void setPullEnabled(boolean enabled) {
			if (enabled) {
				listView.a(true, true);
			} else {
				listView.a(false, true);
			}
		}

		boolean hasMorePages(EntityList<CarTestInfo> posts) {
			// Depends on the fields stored from the last response, not on posts; for example page
			// 0 of 3 gives true, and page 2 of 3 gives false.
			return currentPage + 1 < totalPages;
		}

		boolean isFirstPage(EntityList<CarTestInfo> posts) {
			// The page arrives as a string, so a non-numeric value throws NumberFormatException.
			return Integer.valueOf(posts.getPage()) == 0;
		}

		final void setFirstPage(EntityList<CarTestInfo> posts) {

			// An empty or missing item list returns early, leaving the previous adapter, page
			// counters and rows unchanged.
			if (isEmptyList(posts)) {
				return;
			}

			currentPage = Integer.valueOf(posts.getPage());
			totalPages = Integer.valueOf(posts.getTotalPages());

			setupAdapter(hasMorePages(posts));

			if (!adapter.isEmpty()) {
				adapter.clear();
			}
			adapter.addAll(posts.getItems());
			listView.setSelection(0);
			adapter.notifyDataSetChanged();
		}

		final void appendPage(EntityList<CarTestInfo> posts) {
			// Needs the adapter created by an earlier setFirstPage call; the first page must be
			// loaded before any page is appended.
			currentPage = Integer.valueOf(posts.getPage());
			adapter.addAll(posts.getItems());
			adapter.notifyDataSetChanged();
		}

		private boolean isEmptyList(EntityList<CarTestInfo> posts) {

			return posts.getItems() == null || posts.getItems().size() <= 0;
		}

		@SuppressLint("NewApi")
		private void setupAdapter(boolean b) {

			// A fresh adapter replaces the old one on each first-page load, and the scroll
			// listener is reattached to the list.
			adapter = new CarTestAdapter(getActivity());

			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			listView.setAdapter(adapter);
			adapter.setListViewWrapper(new AbsListViewWrapper(listView));
			adapter.setLimit(1);
			listView.a(scrollListener);
		}

		protected void showError() {
			loadErrorLayout.setVisibility(View.VISIBLE);
			// The retry listener is attached each time the error layout is shown, tied to this
			// controller.
			loadErrorLayout.setLoadErrorListener(new NeedHandleRetryListener(this));
		}

	}

}
