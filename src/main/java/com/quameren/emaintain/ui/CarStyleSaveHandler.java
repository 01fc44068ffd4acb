/*
 * Finishes the style edit screen with RESULT_OK after a successful save. When isSameBrand holds,
 * it also writes the chosen style id and name to the user session and requests the car detail
 * again through a new CarDetailHandler2.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.data.UserSessionManager;

import cz.msebera.android.httpclient.Header;

class CarStyleSaveHandler extends BaseHttpHandler
{
  final CarStyleEditActivity activity;

  CarStyleSaveHandler(CarStyleEditActivity styleEditActivity, Activity activity)
  {
    super(activity);
    this.activity = styleEditActivity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    super.onSuccess(statusCode, headers, responseBody);
    if (this.activity.isSameBrand())
    {
      UserSessionManager.saveCarStyle(this.activity.styleId, this.activity.styleName);
      AppInitializer.requestCarDetail(new CarDetailHandler2());
    }
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
