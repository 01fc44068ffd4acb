package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class CarTestBroadcastHandler extends BaseHttpHandler
{
  final Context context;
  final CarTestProjectDetailsActivity.DetailsView owner;

  CarTestBroadcastHandler(CarTestProjectDetailsActivity.DetailsView paramDetailsView, Context paramContext)
  {
    this.owner = paramDetailsView;
    this.context = paramContext;
  }

  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject)
  {
    // Notifies CarTestDataChangeReceiver. The action string and "ischang"=true must match what it
    // checks.
    super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
    Intent localIntent = new Intent();
    localIntent.setAction("com.quameren.emaintain.ui.dialog.DCV_SolveProblem.datachang");
    localIntent.putExtra("ischang", true);
    this.context.sendBroadcast(localIntent);
  }
}
