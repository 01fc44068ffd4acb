package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

	/**
	 * Routes onRefresh() to refreshData and onLoadMore() to loadMoreData, holding no state of its own.
	 */
	class ListScrollListener implements XListView.IXListViewListener {
		final BasePullLoadListActivity activity;

		ListScrollListener(BasePullLoadListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRefresh() {
			activity.refreshData();
		}

		@Override
		public void onLoadMore() {
			activity.loadMoreData();
		}
	}
