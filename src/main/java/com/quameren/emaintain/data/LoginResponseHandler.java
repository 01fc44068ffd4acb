/*
 * Handles the reply to the server's session check. A JSON flag of "0" counts as an expired
 * session: it clears the user session, copies the kept car's brand and model back into the user
 * store, and shows a login dialog on the given Activity. Any other flag leaves stored state
 * untouched.
 */
package com.quameren.emaintain.data;

import android.app.Activity;
import android.text.TextUtils;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler extends BaseHttpHandler {

    final Activity activity2;

    LoginResponseHandler(Activity activity) {
        activity2 = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // getString throws JSONException when flag is missing. The catch below only logs it,
            // so nothing is cleared in that case.
            String flag = response.getString("flag");
            String message = "";
            if (response.has("message")) {
                message = response.getString("message");
            }
            // An absent or empty message both fall back to the same text as
            // UserSessionManager.LOGIN_EXPIRED_MESSAGE.
            if(TextUtils.isEmpty(message)) {
                message = "登录已失效，请重新登入！";
            }
            if ("0".equals(flag)) {
                // 会话已失效，清除相关数据，重新登录
                UserSessionManager.clearUserSession();
                // Must run after clearUserSession, which blanks brand and model in the user store.
                // This copies them back from the car store that was kept.
                UserSessionManager.saveCarBrandAndModel(UserSessionManager.getMainCarDetail());
                UserSessionManager.showLoginDialogWithMessage(activity2, message);
            }
        } catch (JSONException e) {
            LogUtil.warn(UserSessionManager.TAG, e);
        }
    }
}
