/*
 * Connects an XListView to the comments page: a load-more gesture calls loadData(true, false) and
 * a pull-to-refresh calls loadData(false, true).
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class BussinessCommentsRefreshListener implements XListView.IXListViewListener {

	final BussinessCommentsActivity.CommentsView bussinessCommentsPage;

	BussinessCommentsRefreshListener(BussinessCommentsActivity.CommentsView mBussinessCommentsPage) {
		this.bussinessCommentsPage = mBussinessCommentsPage;
	}

	@Override
	public void onLoadMore() {
		bussinessCommentsPage.loadData(true, false);
	}

	@Override
	public void onRefresh() {
		bussinessCommentsPage.loadData(false, true);
	}

}
