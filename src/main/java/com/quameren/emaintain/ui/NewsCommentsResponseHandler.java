/*
 * Handles the comment list response. On success it parses the JSON into an EntityList of
 * NewsComment, shows it as the first page or appends it, and reports completion and whether more
 * pages exist; on failure it ends loading and may show the error layout. It shares the loading,
 * hasError, loadMore and entityList fields with CommentListView.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class NewsCommentsResponseHandler extends BaseHttpHandler {

    final NewsCommentsActivity.CommentListView commentListView;

    NewsCommentsResponseHandler(NewsCommentsActivity.CommentListView listView) {
        commentListView = listView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        commentListView.loading = false;
        if (commentListView.isShown() == false) {
            commentListView.hasError = false;
            commentListView.activity.setContentView(commentListView);
        }

        Gson gson = new Gson();
        // A TypeToken subclass carries the generic type EntityList<NewsComment>, which a plain
        // class literal would lose to erasure.
        commentListView.entityList = (EntityList) gson.fromJson(response.toString(), new NewsCommentsTypeToken(this).getType());

        if (commentListView.isFirstPage(commentListView.entityList)) {
            commentListView.showFirstData(commentListView.entityList);
        } else {
            commentListView.appendData(commentListView.entityList);
        }

        commentListView.onLoadComplete(commentListView.entityList);

        commentListView.finishRefresh(commentListView.hasNextPage(commentListView.entityList));

    }

    @Override
    protected void showToast(String message, int code) {
        super.showToast(message, code);
        commentListView.loading = false;
        commentListView.onLoadComplete(null);

        // The error layout appears only when not loading more, no error is already recorded, and
        // the base handler's failed flag is set.
        if (!commentListView.loadMore && !commentListView.hasError
                && this.failed) {
            commentListView.showLoadError();
        }
    }


}
