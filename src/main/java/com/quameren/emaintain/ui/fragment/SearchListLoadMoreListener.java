package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class SearchListLoadMoreListener implements XListView.a_2 {

	SearchListLoadMoreListener(SearchListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
		// b() requests the page after currentPage with the same keyword. a() does nothing.
		fragment.loadPage(1 + fragment.currentPage, fragment.keyword);
	}

	final SearchListFragment fragment;
}
