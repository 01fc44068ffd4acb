/*
 * Retries after a load error by calling the details view's loadData with both flags false, so it
 * neither loads more nor refreshes.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class CarTestRetryListener implements CommLoadErrLayout.LoadErrorListener
{
  final CarTestProjectDetailsActivity.DetailsView owner;

  CarTestRetryListener(CarTestProjectDetailsActivity.DetailsView detailsView)
  {
    this.owner = detailsView;
  }

  @Override
  public void onRetry()
  {
    this.owner.loadData(false, false);
  }
}
