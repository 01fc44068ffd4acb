/*
 * Handles the reply to adding an archive from the self-detection screen. On an error it toasts and
 * switches that screen to its error state. On success it toasts and opens the project details
 * screen for the stored project and item ids, with all three flags set to true.
 */
package com.quameren.emaintain.ui;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class AddArchiveResponseHandler extends BaseHttpHandler
{
  final String itemId;
  final String projectId;
  final CarSelfdetectionActivity activity;

  AddArchiveResponseHandler(CarSelfdetectionActivity activity, String projectId, String itemId)
  {
    this.activity = activity;
    this.projectId = projectId;
    this.itemId = itemId;
  }

  @Override
  protected void showToast(String message, int errorType)
  {
    super.showToast(message, errorType);
    this.activity.showError();
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response)
  {
    super.onSuccess(statusCode, headers, response);
    ToastUtil.showToastDefault("添加档案成功");
    CarTestProjectDetailsActivity.start(this.activity, this.projectId, this.itemId, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE);
  }
}
