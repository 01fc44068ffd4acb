/*
 * After a successful request from the test details view, sends a broadcast with the data-change
 * action and an "ischang" extra of true. CarTestDataChangeReceiver checks for exactly this pair
 * before it reloads the details.
 */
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

  CarTestBroadcastHandler(CarTestProjectDetailsActivity.DetailsView detailsView, Context context)
  {
    this.owner = detailsView;
    this.context = context;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response)
  {
    super.onSuccess(statusCode, headers, response);
    Intent intent = new Intent();
    intent.setAction("com.quameren.emaintain.ui.dialog.DCV_SolveProblem.datachang");
    intent.putExtra("ischang", true);
    this.context.sendBroadcast(intent);
  }
}
