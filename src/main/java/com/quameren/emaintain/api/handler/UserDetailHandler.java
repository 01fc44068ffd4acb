/*
 * Decodes a JSON object response into a UserDetail with Gson, logs it and passes it to
 * onUserDetailLoaded, a public empty hook for subclasses. The no-argument constructor opens no
 * dialog. The Activity constructor makes the base class show a progress dialog at once.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.UserDetail;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * The handler used to process the response of fetching a user detail
 */
public class UserDetailHandler extends BaseHttpHandler {
    public static final String TAG = "FetchUserDetailHandler";


    public UserDetailHandler() {
        super();
    }

    public UserDetailHandler(Activity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        String jsonObject = response.toString();
        UserDetail shopDetail = gson.fromJson(jsonObject, UserDetail.class);

        LogUtil.info(TAG, "shopDetail:" + shopDetail);

        onUserDetailLoaded(shopDetail);
    }

    public void onUserDetailLoaded(UserDetail userDetail) {

    }
}
