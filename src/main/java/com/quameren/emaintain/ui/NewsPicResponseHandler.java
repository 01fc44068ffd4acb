/*
 * Parses the comment list response for the news picture screen into the activity's comments field
 * and shows the total count in the comment counter.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class NewsPicResponseHandler extends BaseHttpHandler {

    final NewsPicActivity activity;

    NewsPicResponseHandler(NewsPicActivity newsPicActivity) {
        activity = newsPicActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Gson gson = new Gson();
        activity.comments = gson.fromJson(response.toString(), new NewsPicTypeToken(this).getType());
        activity.commentNumText.setText(activity.comments.getTotalCount());
    }

    @Override
    protected void showToast(String message, int code) {
        // Failures only go through the base handler's toast; the counter stays unchanged.
        super.showToast(message, code);

    }

}
