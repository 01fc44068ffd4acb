/*
 * Shows the collected news items of the user id from UserSessionManager as a paged list, with an
 * empty-state view and a load-error view offering retry. requestData sends a page request through
 * ApiClient with one response handler, created on first use and then reused. That handler and the
 * three listener objects are each built with this fragment, whose package-private methods such as
 * onFirstPageLoaded, onNextPageLoaded, finishLoading and showLoadError are there for them to call.
 * The loading flag keeps to one request at a time, and the page counters taken from responses
 * decide whether another page can be asked for.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewsColletion;
import com.quameren.emaintain.net.NetworkUtils;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.MyCollectionActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.adapter.CollectNewsAdapter;
import com.quameren.emaintain.ui.adapter.CollectShopAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.quameren.emaintain.utils.DateUtils2;
import com.nostra13.universalimageloader.core.ImageLoader;

import me.maxwin.view.XListView;

public class NewsCollectionFragment extends Fragment implements AbsListView.OnScrollListener{

	/**
	 * Pattern for the last-refresh time shown on the list, e.g. a request sent at 14:05:09 shows
	 * "14:05:09".
	 */
	private static final String		FORMAT_TIME	= "HH:mm:ss";
	private XListView		listView;
	private TextView		noDataView;
	private CommLoadErrLayout			loadErrLayout;
	CollectNewsAdapter	adapter;
	/**
	 * Copied from requestData's loadMore argument, so it tells whether the latest request was a
	 * next-page request.
	 */
	boolean			refreshing;
	/**
	 * Set to true when requestData sends a request; while it is true, later requestData calls do
	 * nothing.
	 */
	boolean			loading;
	private BaseHttpHandler	dataCallback;
	private long				lastRefreshTime;
	private int					totalPages;
	/**
	 * Zero-based index of the last page received; requestData asks for the page after it when
	 * loading more.
	 */
	private int					currentPage;

	MyCollectionActivity activity;
	
	private XListView.IXListViewListener refreshListener = new NewsCollectionRefreshListener(this);
	
	private CollectShopAdapter.OnItemRemovedListener adapterListener = new NewsCollectionEmptyListener(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new NewsCollectionItemClickListener(this);
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host must be MyCollectionActivity, or this cast throws ClassCastException.
		activity = (MyCollectionActivity) getActivity();
		View layout = inflater.inflate(R.layout.fregment_mycollection, container, false);

		listView = (XListView) layout.findViewById(R.id.mycollection_lv);
        noDataView = (TextView) layout.findViewById(R.id.mycollection_nodata_lay);
        loadErrLayout = (CommLoadErrLayout) layout.findViewById(R.id.mycollection_loaderr_lay);
		initViews();
		// Asks for page 0 straight away; the refresh in onResume sees loading set and does not
		// send a second request.
		requestData(false);

		return layout;
	}

	@Override
	public void onResume() {
		// The refresh check runs before super.onResume.
		refreshIfVisible();
		super.onResume();
	}

	public void refreshIfVisible() {
		// Reloads page 0 only when the fragment is shown, no request is in flight, the network is
		// up, and either the list is empty or UiFlags.needRefresh is set.
		if (!isHidden() && !loading) {
			if (NetworkUtils.isNetworkAvailable(activity)) {
				if (adapter.isEmpty() || UiFlags.needRefresh) {
					requestData(false);
				}
			}
		}
	}

	public void exitEditMode() {
		setEditMode(false);
	}
	
	private void initViews() {
	    // Removes the background and puts the no-result drawable above the text.
	    noDataView.setBackgroundResource(0);
	    noDataView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bg_no_result, 0, 0);
        noDataView.setText("您还没有资讯收藏");
        
		adapter = new CollectNewsAdapter(activity);
		adapter.setDeleteListener(adapterListener);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.a(refreshListener);
		listView.a(false);
		listView.a(false, false);
	}

	/**
	 * Runs after a response; the time it shows is the time the request was sent, not when the
	 * reply arrived.
	 */
	void finishLoading(EntityList<NewsColletion> entities) {
		listView.b();
		listView.a();
		listView.a(DateUtils2.formatDateTimeWithPattern(lastRefreshTime, FORMAT_TIME));
		updateFooter(entities);
	}

	private void updateFooter(EntityList<NewsColletion> entities) {
		if (entities == null || adapter == null)
			return;
		// With 15 items loaded out of 40, this gives "(15/40)"; the completion text is only
		// prefixed once no page is left.
		String format = "(" + adapter.getCount() + "/" + entities.getTotalCount() + ")";
		if (hasMorePages()) {
			listView.b(format);
		} else {
			listView.c("加载完毕" + format);
		}
	}

	void setPullLoadEnabled(boolean enabled) {
		if (enabled) {
			listView.a(true, true);
		} else {
			listView.a(false, true);
		}
	}

	public void setEditMode(boolean enable) {
		adapter.setEditMode(enable);
	}

	void requestData(boolean loadMore) {
		if (!loading) {
			loading = true;
			refreshing = loadMore;
			ensureCallback();
			// A fresh load asks for page 0 and shows a progress dialog; a load-more asks for
			// currentPage + 1, e.g. page 2 after page 1, without a dialog.
			int pn = 0;
			if (loadMore) {
				pn = Integer.valueOf(currentPage) + 1;
			} else {
				dataCallback.showProgressDialog(activity);
			}
			lastRefreshTime = System.currentTimeMillis();
			// Page size is fixed at 15 and is sent as a string, like the page number.
			ApiClient.SINGLETON.getNewsCollections(UserSessionManager.getUserInfoId(), String.valueOf(pn),
					"15", dataCallback);
		}
	}

	final boolean hasMorePages() {
		// Pages are zero-based: with totalPages 3, page 1 gives 2 < 3 (more to load), page 2 gives
		// 3 < 3 (none left).
		return currentPage + 1 < totalPages;
	}

	private void ensureCallback() {
		if (dataCallback == null) {
			dataCallback = new NewsCollectionResponseHandler(this, activity);
		}
	}

	boolean isFirstPage(EntityList<NewsColletion> entity) {
		return (Integer.valueOf(entity.getPage())) == 0;
	}

	private boolean isEmptyResult(EntityList<NewsColletion> entity) {
		if (entity == null || entity.getItems() == null || entity.getItems().size() <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * On an empty result the page counters keep their old values; only the list is cleared and the
	 * empty view shown.
	 */
	final void onFirstPageLoaded(EntityList<NewsColletion> entity) {
		if (isEmptyResult(entity)) {
			if (!adapter.isEmpty()) {
				adapter.clearNews();
			}
			setEmptyState(true);
		} else {
			setEmptyState(false);
			currentPage = Integer.valueOf(entity.getPage());
			totalPages = Integer.valueOf(entity.getTotalPages());
			if (adapter.isEmpty()) {
				adapter.setNewsList(entity);
			} else {
				// A fresh first page replaces the old rows rather than adding to them.
				adapter.clearNews();
				adapter.setNewsList(entity);
			}
		}
	}

	/**
	 * Appends the rows without changing totalPages, so hasMorePages relies on the count from the
	 * first page.
	 */
	final void onNextPageLoaded(EntityList<NewsColletion> entity) {
		currentPage = Integer.valueOf(entity.getPage());
		adapter.addNews(entity.getItems());
	}



	void setEmptyState(boolean shown) {
		if (shown) {
			listView.setVisibility(View.GONE);
			showEmptyViews();
			// The activity's right button is hidden whenever there is no list to act on.
			activity.setRightBtnVisible(false);
		} else {
			listView.setVisibility(View.VISIBLE);
			hideEmptyViews();
			activity.setRightBtnVisible(true);
		}
	}

	private void hideEmptyViews() {
	    noDataView.setVisibility(View.GONE);
        loadErrLayout.setVisibility(View.GONE);
	}

	private void showEmptyViews() {
	    noDataView.setVisibility(View.VISIBLE);
        loadErrLayout.setVisibility(View.GONE);
	}
	
    final void showLoadError() {
        if (activity != null) {
            activity.setRightBtnVisible(false);
            listView.setVisibility(View.GONE);
            loadErrLayout.setVisibility(View.VISIBLE);
            // A new retry listener is set on each error.
            loadErrLayout.setLoadErrorListener(new NewsCollectionRetryListener(this));
        }
    }

	@Override
    public void onScrollStateChanged(AbsListView view, int scrollState) { }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
	void openDetail(int position) {
		Intent intent = new Intent(activity, NewsDetailActivity.class);
		// the list header takes position 0
		NewsColletion news = adapter.getNews(position - 1);
		// Passes "1" for hasCollect as a string, next to the content url.
		intent.putExtra("hasCollect", "1");
		intent.putExtra("url", news.getContentUrl());
		activity.startActivity(intent);
	}

	public void toggleSelectAll() {
		// Flips the adapter's edit mode on each call.
		adapter.setEditMode(!adapter.isEditMode());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			exitEditMode();
			// Frees cached images while the fragment is hidden.
			ImageLoader.getInstance().clearMemoryCache();
			if (loading) {
				// dataCallback cannot be null here, because loading is only set in requestData,
				// which calls ensureCallback first.
				dataCallback.dismissProgressDialog();
			}
		} else {
			// Keeps the current rows if they are loaded and no refresh is flagged, or if a request
			// is already in flight (its dialog is shown again); otherwise it reloads page 0.
			if ((!adapter.isEmpty() && !UiFlags.needRefresh) || loading) {
			    if (loading) {
				dataCallback.showProgressDialog(activity);
			    }
			    if (adapter.isEmpty()) {
	                activity.setRightBtnVisible(false);
			    } else {
			        activity.setRightBtnVisible(true);
			    }
            } else {
				requestData(false);
			}
		}
	}
}
