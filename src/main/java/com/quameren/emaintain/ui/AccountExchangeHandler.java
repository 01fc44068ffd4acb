/*
 * Reacts to the server reply for an exchange request. A "result" of "success" shows a success
 * toast and finishes the owning screen, and any other result shows a failure toast. Base-handler
 * errors add that same failure toast.
 */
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

  AccountExchangeHandler(AccountExchangeActivity.ExchangeView exchangeView, Activity activity, String message)
  {
    super(activity, message);
    this.owner = exchangeView;
  }

  @Override
  protected void showToast(String message, int errorType)
  {
    super.showToast(message, errorType);
    ToastUtil.showToastDefault("兑换失败！");
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, JSONObject response)
  {
    super.onSuccess(statusCode, headers, response);
    try
    {
      if ("success".equals(response.getString("result")))
      {
        ToastUtil.showToastDefault("兑换成功！");
        this.owner.activity.finish();
      }
      else
      {
        ToastUtil.showToastDefault("兑换失败！");
      }
    }
    catch (JSONException e)
    {
      // A reply without a string "result" field ends here and shows no toast.
      e.printStackTrace();
    }
  }
}
