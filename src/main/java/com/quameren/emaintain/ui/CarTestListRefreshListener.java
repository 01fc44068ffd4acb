/*
 * Connects the XListView's pull gestures to the details view's loadData. The first flag asks for
 * the next page and the second for a reload.
 */
package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class CarTestListRefreshListener implements XListView.IXListViewListener
{
  final CarTestProjectDetailsActivity.DetailsView owner;

  CarTestListRefreshListener(CarTestProjectDetailsActivity.DetailsView detailsView)
  {
    this.owner = detailsView;
  }

  // load the next page
  @Override
  public void onLoadMore()
  {
    this.owner.loadData(true, false);
  }

  // reload from the start
  @Override
  public void onRefresh()
  {
    this.owner.loadData(false, true);
  }
}
