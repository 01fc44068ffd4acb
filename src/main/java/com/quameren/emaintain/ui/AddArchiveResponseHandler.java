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

  /**
   * No activity is passed to the superclass, so only this class holds a reference to the screen.
   */
  AddArchiveResponseHandler(CarSelfdetectionActivity paramCarSelfdetectionActivity, String paramString1, String paramString2)
  {
    this.activity = paramCarSelfdetectionActivity;
    this.projectId = paramString1;
    this.itemId = paramString2;
  }

  @Override
  protected void showToast(String paramString, int paramInt)
  {
    super.showToast(paramString, paramInt);
    // A failed add also shows the activity's error view.
    this.activity.showError();
  }

  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject)
  {
    super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
    ToastUtil.showToastDefault("添加档案成功");
    String str1 = this.projectId;
    String str2 = this.itemId;
    Boolean localBoolean = Boolean.valueOf(true);
    // Opens the details for the new archive. All three flags are passed as true.
    CarTestProjectDetailsActivity.start(this.activity, str1, str2, localBoolean, localBoolean, localBoolean);
  }
}
