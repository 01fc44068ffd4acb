/*
 * Decodes the whole JSON object response, not an array, into a CommentList<Comment> through
 * CommentListTypeToken. It logs the result and passes it to onCommentsLoaded, an empty hook for
 * subclasses. Only the default constructor exists, so no progress dialog is opened for this
 * request.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Comment;
import com.quameren.emaintain.data.model.CommentList;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class CommentListHandler extends BaseHttpHandler {
    public static final String TAG = CommentListHandler.class
            .getSimpleName();

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        Gson gson = new Gson();

        String jsonArray = response.toString();
        Type listType = new CommentListTypeToken(this).getType();
        CommentList<Comment> comments = gson.fromJson(jsonArray, listType);

        LogUtil.info(TAG, "comments:" + comments);
        onCommentsLoaded(comments);
    }

    protected void onCommentsLoaded(
            CommentList<Comment> comments) {

    }
}
