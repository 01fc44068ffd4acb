package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class SearchListLoadMoreListener implements XListView.IXListViewListener {

	SearchListLoadMoreListener(SearchListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// onLoadMore() requests the page after currentPage with the same keyword. onRefresh() does nothing.
		fragment.loadPage(1 + fragment.currentPage, fragment.keyword);
	}

	final SearchListFragment fragment;
}
