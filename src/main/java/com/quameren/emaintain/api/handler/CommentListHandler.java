package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Comment;
import com.quameren.emaintain.data.model.CommentList;
import com.quameren.emaintain.utils.LogUtil;
import com.google.c.k;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONObject;

public class CommentListHandler extends BaseHttpHandler {
    public static final String TAG = CommentListHandler.class
            .getSimpleName();

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        k gson = new k();

        String jsonArray = response.toString();
        Type listType = new CommentListTypeToken(this).b();
        CommentList<Comment> comments = gson.a(jsonArray, listType);

        LogUtil.info(TAG, "comments:" + comments);
        onCommentsLoaded(comments);
    }

    protected void onCommentsLoaded(
            CommentList<Comment> comments) {

    }
}
