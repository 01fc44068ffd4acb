/*
 * Pull-to-refresh reloads points from page 0. Loading more asks for the page after the view's
 * currentPage, for example page 3 when currentPage is 2.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class IntegralListListener implements XListView.IXListViewListener {// 下拉刷新，上拉加载更多

	private final MyIntegralActivity.IntegralView owner;

	IntegralListListener(MyIntegralActivity.IntegralView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() { // 下拉刷新
		owner.loadPoints(0);
	}

	@Override
	public void onLoadMore() { // 上拉加载更多
		owner.loadPoints(owner.currentPage + 1);
	}

}
