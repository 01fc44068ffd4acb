package com.quameren.emaintain.ui;

import me.maxwin.view.XListView;

class CarTestListRefreshListener implements XListView.a_2
{
  final CarTestProjectDetailsActivity.DetailsView owner;

  CarTestListRefreshListener(CarTestProjectDetailsActivity.DetailsView paramDetailsView)
  {
    this.owner = paramDetailsView;
  }

  // load the next page
  @Override
  public void b()
  {
    // Passes (true, false), while the other listener method passes (false, true).
    CarTestProjectDetailsActivity.DetailsView localDetailsView = this.owner;
    boolean localBoolean1 = true;
    boolean localBoolean2 = false;
    localDetailsView.loadData(localBoolean1, localBoolean2);
  }

  // reload from the start
  @Override
  public void a()
  {
    CarTestProjectDetailsActivity.DetailsView localDetailsView = this.owner;
    boolean localBoolean1 = false;
    boolean localBoolean2 = true;
    localDetailsView.loadData(localBoolean1, localBoolean2);
  }
}
