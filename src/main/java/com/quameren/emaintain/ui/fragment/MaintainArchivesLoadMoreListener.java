/*
 * Maps XListView's refresh gesture to loadIssueList(false) and its load-more gesture to
 * loadIssueList(true); CarTestListHandler then replaces or appends the rows.
 */
package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

//listview的刷新与加载监听
class MaintainArchivesLoadMoreListener implements XListView.IXListViewListener {
	final MaintainArchivesFragmenit.MaintainArchView holder;
	MaintainArchivesLoadMoreListener(MaintainArchivesFragmenit.MaintainArchView holder){
		this.holder = holder;
	}
	@Override
	public void onRefresh() {
		holder.loadIssueList(false);
	}

	@Override
	public void onLoadMore() {
		holder.loadIssueList(true);
	}
}
