package com.quameren.emaintain.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CarTestDataChangeReceiver extends BroadcastReceiver
{
  final CarTestProjectDetailsActivity activity;

  CarTestDataChangeReceiver(CarTestProjectDetailsActivity paramCarTestProjectDetailsActivity)
  {
    this.activity = paramCarTestProjectDetailsActivity;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // The action and extra must match what CarTestBroadcastHandler sends. A missing "ischang"
    // counts as false.
    if ((paramIntent.getAction().equals("com.quameren.emaintain.ui.dialog.DCV_SolveProblem.datachang")) && (paramIntent.getBooleanExtra("ischang", false)))
    {
      CarTestProjectDetailsActivity.DetailsView localDetailsView = this.activity.contentView;
      // Reloads with the same arguments as the retry listener.
      localDetailsView.loadData(false, false);
    }
  }
}
