/*
 * Retries after a load error by reloading the self-detection tree from its root, parent id "-1",
 * rather than from the level that failed.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class CarSelfdetectionRetryListener implements CommLoadErrLayout.LoadErrorListener
{
    final CarSelfdetectionActivity owner;

  CarSelfdetectionRetryListener(CarSelfdetectionActivity activity)
  {
    this.owner = activity;
  }

  @Override
  public void onRetry()
  {
    this.owner.loadDetail("-1");
  }
}
