/*
 * Handles a page of the news collection request. It parses the page into an EntityList and
 * replaces or appends the list, depending on whether it is the first page. It then stops the
 * loading indicators and enables load-more only while pages remain. A failure reported through
 * showToast also ends loading.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewsColletion;
import com.quameren.emaintain.ui.favorite.UiFlags;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class NewsCollectionResponseHandler extends BaseHttpHandler {

    final NewsCollectionFragment owner;

    NewsCollectionResponseHandler(NewsCollectionFragment owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Ignore responses arriving after the host activity went away
        if (owner.activity != null && !owner.activity.isFinishing()) {
            EntityList<NewsColletion> list = new Gson().fromJson(response.toString(), new NewsCollectionTypeToken(this).getType());
            if (owner.isFirstPage(list)) {
                owner.onFirstPageLoaded(list);
            } else {
                owner.onNextPageLoaded(list);
            }
            owner.finishLoading(list);
            owner.setPullLoadEnabled(owner.hasMorePages());
            owner.loading = false;
            // UiFlags.flagThree is a static flag, cleared after each successful load.
            UiFlags.flagThree=false;
        }
    }

    @Override
    protected void showToast(String msg, int code) {
        super.showToast(msg, code);
        owner.loading = false;
        owner.finishLoading(null);
        // The error view replaces the list only when this was not a pull refresh, the adapter is
        // empty and the request actually failed.
        if (!owner.refreshing && owner.adapter.isEmpty() && failed) {
            owner.showLoadError();
        }
    }
}
