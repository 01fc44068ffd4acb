/*
 * Lists the user's collected businesses, loading pages of 15 from the server for logged-in users
 * and running a local task for anyone else. requestData checks and sets the loading flag, records
 * lastLoadTime and passes pageLoader as the callback. handleResult replaces the rows with a first
 * page, and appendPage adds a further one; between them they set the currentPage and totalPages
 * that hasMorePages reads. Reloads depend on visibility: onResume and onHiddenChanged load page 0
 * again when UiFlags.collectionChanged is set or the adapter is empty. Hiding the fragment leaves
 * edit mode and clears the image memory cache.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.UserSessionManager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.biz.callback.CollectionPageLoader;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.CollectBussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.MyCollectionActivity;
import com.quameren.emaintain.ui.adapter.CollectionAdapter;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.utils.DateUtils2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import me.maxwin.view.XListView;

public class MyCollectionFragment extends Fragment implements AbsListView.OnScrollListener {
	private XListView listView;
	private TextView emptyView;
	private CommLoadErrLayout loadErrorLayout;
	CollectionAdapter adapter;
	private CollectionPageLoader pageLoader;
	/**
	 * Set when a server request starts; while it is true, requestData returns at once and reloads
	 * on resume are skipped.
	 */
	boolean loading;
	/**
	 * Records whether the running request is for a next page rather than a first load.
	 */
	boolean refreshing;
	/**
	 * Zero-based number of the last page received; the next-page request asks for this plus one.
	 */
	private int currentPage;
	/**
	 * Page count reported by the server, read together with currentPage by hasMorePages.
	 */
	private int totalPages;
	/**
	 * Time in milliseconds when the last request was sent.
	 */
	private long lastLoadTime;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fregment_mycollection,
				container, false);
		listView = (XListView) layout.findViewById(R.id.mycollection_lv);
		emptyView = (TextView) layout
				.findViewById(R.id.mycollection_nodata_lay);
		loadErrorLayout = (CommLoadErrLayout) layout
				.findViewById(R.id.mycollection_loaderr_lay);
		initViews();
		// The first load always starts at page 0.
		loadData(false);
		return layout;
	}

	@Override
	public void onResume() {
		reloadIfVisible();
		super.onResume();
	}

	public void reloadIfVisible() {
		// Reloads only when shown, idle, online, and either flagged as changed or still empty;
		// adapter must already exist, so onCreateView has to have run first.
		if (!isHidden() && !loading
				&& NetworkUtils.isNetworkAvailable(getActivity())
				&& (UiFlags.collectionChanged || adapter.isEmpty())) {
			loadData(false);
		}
	}

	public void exitEditMode() {
		setEditMode(false);
	}

	/**
	 * Each of these handlers is built with this fragment.
	 */
	private XListView.IXListViewListener loadMoreListener = new ListRefreshListener(this);

	private CollectionAdapter.AdapterListener adapterListener = new AdapterEventHandler(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(
			this);

	private void initViews() {
		setupList();
	}

	private void setupList() {
		adapter = new CollectionAdapter(getActivity());
		adapter.setAbsListView(listView);
		adapter.setLimit(1);
		adapter.setAdapterListener(adapterListener);
		listView.setAdapter(adapter);
		// PauseOnScrollListener pauses image loading during scroll and fling and forwards scroll
		// events to this fragment, whose own scroll callbacks are empty.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true, this));
		listView.setOnItemClickListener(itemClickListener);
		listView.a(loadMoreListener);
		listView.a(false);
		listView.a(false, false);
	}

	private void onDataLoaded(EntityList<CollectBussiness> data) {
		listView.b();
		listView.a();
		listView.a(DateUtils2.formatDateTimeWithPattern(
				lastLoadTime, "HH:mm:ss"));
		updateFooter(data);
	}

	/**
	 * The hint compares rows shown with the total count, so 15 rows of 40 gives (15/40); with
	 * pages left it is passed alone to b, otherwise after a fixed finished text to c.
	 */
	private void updateFooter(EntityList<CollectBussiness> data) {
		if (data != null && adapter != null) {
			String hint = "(" + adapter.getCount() + "/"
					+ data.getTotalCount() + ")";
			if (hasMorePages()) {
				listView.b(hint);
			} else {
				listView.c("加载完毕" + hint);
			}
		}
	}

	private void setPullEnabled(boolean b) {
		if (b)
			listView.a(true, true);
		else
			listView.a(false, true);
	}

	public void setEditMode(boolean b) {
		adapter.setEditMode(b);
	}

	// Logged-in users load from the server, others from the local store
	private void loadData(boolean nextPage) {
		if (UserSessionManager.isLoggedIn()) {
			requestData(nextPage);
		} else {
			loadLocal();
		}
	}

	private void loadLocal() {
		new LocalLoadTask(this).execute();
	}

	private void requestData(boolean nextPage) {
		if (loading) {
			return;
		}
		loading = true;
		// Records which kind of request is in flight before it is sent.
		refreshing = nextPage;
		ensureLoader();
		int page = 0;
		if (nextPage) {
			// Example: after page 2 of 5 arrives, currentPage is 2, so this requests page 3.
			page = Integer.valueOf(currentPage) + 1;
		} else {
			// Only a first load shows the loading indicator; a next-page load does not.
			pageLoader.showLoading(getActivity());
		}
		lastLoadTime=System.currentTimeMillis();
		String userid = UserSessionManager.getCustomerId();
		String pageStr = String.valueOf(page);
		ApiClient.SINGLETON
				.getCollectBussinessList(userid, pageStr, "15", pageLoader);
	}

	final boolean hasMorePages() {
		// Pages are zero-based: with totalPages at 3, pages 0 and 1 still have more, page 2 does
		// not.
		return currentPage + 1 < totalPages;
	}

	private void ensureLoader() {
		// Created on the first request and reused after that.
		if (pageLoader == null) {
			pageLoader = new CollectionLoader(this, getActivity());
		}
	}

	private boolean isFirstPage(EntityList<CollectBussiness> data) {
		// The == compares an unboxed Integer with 0, so it tests the value.
		return Integer.valueOf(data.getPage()) == 0;
	}

	private boolean isEmptyResult(EntityList<CollectBussiness> data) {
		// Null data, null items and zero items all count as empty.
		return data == null || data.getItems() == null
				|| data.getItems().size() <= 0;
	}

	/**
	 * An empty result clears rows left from an earlier load and shows the empty view; otherwise
	 * the page counters come from the response and its rows replace the current ones rather than
	 * adding to them.
	 */
	private void handleResult(EntityList<CollectBussiness> data) {
		if (isEmptyResult(data)) {
			if (!adapter.isEmpty()) {
				adapter.clear();
			}
			showEmptyState(true);
		} else {
			showEmptyState(false);
			currentPage = Integer.valueOf(data.getPage());
			totalPages = Integer.valueOf(data.getTotalPages());
			if (!adapter.isEmpty()) {
				adapter.clear();
			}
			adapter.addAll(data.getItems());
		}
	}

	/**
	 * Adds rows without clearing and updates only currentPage, so totalPages keeps the value from
	 * the first page.
	 */
	final void appendPage(EntityList<CollectBussiness> data) {
		currentPage = Integer.valueOf(data.getPage());
		adapter.addAll(data.getItems());
	}

	private void showEmptyState(boolean b) {
		// The host must be a MyCollectionActivity, or the cast throws; its right button is shown
		// only when the list has rows.
		MyCollectionActivity activity = (MyCollectionActivity) getActivity();
		if (b) {
			listView.setVisibility(View.GONE);
			showEmptyView();
			activity.setRightBtnVisible(false);
		} else {
			listView.setVisibility(View.VISIBLE);
			hideEmptyViews();
			activity.setRightBtnVisible(true);
		}
	}

	private void hideEmptyViews() {
		emptyView.setVisibility(View.GONE);
		loadErrorLayout.setVisibility(View.GONE);
	}

	private void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
		loadErrorLayout.setVisibility(View.GONE);
	}

	final void showLoadError() {
		MyCollectionActivity activity = (MyCollectionActivity) getActivity();
		// Does nothing once the fragment has no activity; each error shown attaches a new
		// RetryClickHandler.
		if (activity != null) {
			activity.setRightBtnVisible(false);
			listView.setVisibility(View.GONE);
			loadErrorLayout.setVisibility(View.VISIBLE);
			loadErrorLayout.setLoadErrorListener(new RetryClickHandler(this));
		}
	}

	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private Bussiness toBussiness(CollectBussiness source) {
		Bussiness target = new Bussiness();
		target.setId(source.getBusinessId());
		return target;
	}

	public void toggleEditMode() {
		adapter.setEditMode(!adapter.isEditMode());
	}
    
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding also dismisses the loading indicator of a running request.
		if (hidden) {
			exitEditMode();
			ImageLoader.getInstance().clearMemoryCache();
			if (loading) {
				pageLoader.dismissLoading();
			}
		}else{
			// Showing reloads page 0 when the collection was flagged as changed, or when it is
			// empty and no request is running; for a logged-in user a running request turns that
			// reload into a no-op. Otherwise a running request gets its indicator back and the
			// right button follows whether the list has rows.
			if (UiFlags.collectionChanged||(adapter.isEmpty()&&!loading)) {
				loadData(false);
			} else {
				if (loading) {
					pageLoader.showLoading(getActivity());
				}
				MyCollectionActivity activity = (MyCollectionActivity) getActivity();
				if (adapter.isEmpty()) {
					activity.setRightBtnVisible(false);
				} else {
					activity.setRightBtnVisible(true);
				}
			}
		}
	}
}
