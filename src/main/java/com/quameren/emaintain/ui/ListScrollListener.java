package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

	/**
	 * Routes a() to refreshData and b() to loadMoreData, holding no state of its own.
	 */
	class ListScrollListener implements XListView.a_2 {
		final BasePullLoadListActivity activity;

		ListScrollListener(BasePullLoadListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a() {
			activity.refreshData();
		}

		@Override
		public void b() {
			activity.loadMoreData();
		}
	}
