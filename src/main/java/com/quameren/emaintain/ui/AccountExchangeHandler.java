package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AccountExchangeHandler extends BaseHttpHandler
{
  final AccountExchangeActivity.ExchangeView owner;

  AccountExchangeHandler(AccountExchangeActivity.ExchangeView paramExchangeView, Activity paramActivity, String paramString)
  {
    super(paramActivity, paramString);
    this.owner = paramExchangeView;
  }

  @Override
  protected void showToast(String paramString, int paramInt)
  {
    // On failure the base toast shows first, then a second failure toast.
    super.showToast(paramString, paramInt);
    ToastUtil.showToastDefault("兑换失败！");
  }

  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject)
  {
    super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
    try
    {
      // Only the exact string "success" counts. Any other value shows the failure toast.
      boolean bool = "success".equals(paramJSONObject.getString("result"));
      if (bool)
      {
        ToastUtil.showToastDefault("兑换成功！");
        this.owner.activity.finish();
      }
      else
      {
        ToastUtil.showToastDefault("兑换失败！");
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
