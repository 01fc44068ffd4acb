package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class CarTestRetryListener implements CommLoadErrLayout.LoadErrorListener
{
  final CarTestProjectDetailsActivity.DetailsView owner;

  CarTestRetryListener(CarTestProjectDetailsActivity.DetailsView paramDetailsView)
  {
    this.owner = paramDetailsView;
  }

  @Override
  public void onRetry()
  {
    CarTestProjectDetailsActivity.DetailsView localDetailsView = this.owner;
    boolean localBoolean = false;
    // Passes (false, false), the same arguments the data-change receiver uses to reload.
    localDetailsView.loadData(localBoolean, localBoolean);
  }
}
