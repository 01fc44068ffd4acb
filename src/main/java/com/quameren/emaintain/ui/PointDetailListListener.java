/*
 * Connects XListView's pull gestures to PointDetailView: pulling down reloads page 0, and
 * load-more asks for the page after currentPage.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

import com.quameren.emaintain.ui.PointDetailActivity.PointDetailView;

class PointDetailListListener implements XListView.IXListViewListener {

	final PointDetailView holder;

	PointDetailListListener(PointDetailView holder) {
		this.holder = holder;
	}

	@Override
	public void onRefresh() {
		holder.loadPoints(0);
	}

	@Override
	public void onLoadMore() {
		// For example, currentPage 2 requests page 3.
		holder.loadPoints(holder.currentPage + 1);
	}

}
