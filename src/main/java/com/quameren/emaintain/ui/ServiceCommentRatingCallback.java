/*
 * Loads an existing comment, parsed with Gson, into the publish screen. The two rating bars are
 * set first, and then bindComment fills in the rest.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.ServiceComment;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ServiceCommentRatingCallback extends BaseHttpHandler {

    final ServiceCommentPublishActivity.PublishView publishActivity;

    ServiceCommentRatingCallback(ServiceCommentPublishActivity.PublishView publishActivity, Activity activity) {
        super(activity);
        this.publishActivity = publishActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        final ServiceComment comment = gson.fromJson(response.toString(), ServiceComment.class);
        // Levels are halved for the rating bars, so a service level of 8 shows as 4 and a level of
        // 7 as 3.5.
        publishActivity.mannerBar.setRating(Float.valueOf(comment.getServiceLevel()) / 2);
        publishActivity.effectBar.setRating(Float.valueOf(comment.getQualityLevel()) / 2);
        publishActivity.bindComment(comment);
    }
}
