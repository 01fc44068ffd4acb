/*
 * Pull to refresh reloads page 0, and load more asks for the page after currentPage, for example
 * page 3 when currentPage is 2.
 */
package com.quameren.emaintain.ui.fragment;

import me.maxwin.view.XListView;

class ListViewRefreshListener implements XListView.IXListViewListener
{
	final GasStationListFragment listFragment;

	ListViewRefreshListener(GasStationListFragment fragment)
	{
		listFragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		listFragment.loadPage(0);
	}

	@Override
	public void onLoadMore()
	{
		listFragment.loadPage(listFragment.currentPage + 1);
	}
}
