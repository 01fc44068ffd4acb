/*
 * Reads userInfoId and message from a JSON object response, saves the ID with UserSessionManager,
 * keeps the message in a static field, then calls onUserInfoIdReceived. Both keys are required:
 * getString throws when either is missing, and then nothing is saved and the hook is skipped.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoIdHandler extends BaseHttpHandler {
    public static final String TAG = UserInfoIdHandler.class.getSimpleName();
    /**
     * Static, so the last message stays readable after the handler is gone; null until the first
     * complete response.
     */
    public static String message;
    /**
     * @param response
     * @see BaseHttpHandler#onSuccess(int, Header[], JSONObject)
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            //{userInfoId:, message}
            String userInfoId = response.getString("userInfoId");
            message = response.getString("message");
            UserSessionManager.saveUserInfoId(userInfoId);

            onUserInfoIdReceived(userInfoId);
        } catch (JSONException e) {
            LogUtil.error(TAG, e);
        }
    }

    protected void onUserInfoIdReceived(String userInfoId) {

    }
}
