/*
 * Handles one page of news for a category page. It parses the page and brings the list back if the
 * error view was showing. It then shows or appends the items and stops refresh, keeping load-more
 * enabled while pages remain. On a reported failure it ends loading and shows the error view only
 * if nothing is displayed yet.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.NewsList;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class NewsListResponseHandler extends BaseHttpHandler {

    final NewsListFragment.NewsPageView owner;

    NewsListResponseHandler(NewsListFragment.NewsPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        NewsList<News> list = new Gson()
                .fromJson(response.toString(), new NewsListTypeToken(this).getType());
        owner.loading = false;
        // If the list is hidden, as after showError, a success clears hasError and swaps the views
        // back.
        if (!owner.listView.isShown()) {
            owner.hasError = false;
            owner.errorLayout.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
        }
        if (owner.isFirstPage(list)) {
            owner.showList(list);
        } else {
            owner.appendItems(list);
        }
        owner.onLoadFinished(list);
        owner.stopRefresh(owner.hasMorePages(list));
    }

    @Override
    protected void showToast(String msg, int code) {
        super.showToast(msg, code);
        owner.loading = false;
        owner.onLoadFinished(null);
        // A null adapter counts as empty.
        boolean isEmpty = owner.adapter == null || owner.adapter.isEmpty();
        if (!owner.loadingMore && isEmpty && !owner.hasError && failed) {
            owner.showError();
        }
    }
}
