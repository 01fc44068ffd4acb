/*
 * Reloads the test project details when a broadcast carries the data-change action and an
 * "ischang" extra of true. It calls loadData with both flags false, the same call the retry
 * listener makes. A missing extra defaults to false and is ignored.
 */
package com.quameren.emaintain.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CarTestDataChangeReceiver extends BroadcastReceiver
{
  final CarTestProjectDetailsActivity activity;

  CarTestDataChangeReceiver(CarTestProjectDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    if ((intent.getAction().equals("com.quameren.emaintain.ui.dialog.DCV_SolveProblem.datachang")) && (intent.getBooleanExtra("ischang", false)))
    {
      this.activity.contentView.loadData(false, false);
    }
  }
}
