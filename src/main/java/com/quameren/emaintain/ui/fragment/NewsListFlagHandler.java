/*
 * Ends the top frame's icon animation when the request finishes: on success after the superclass
 * handling, and on a reported failure after the toast. The response body itself is not read.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

class NewsListFlagHandler extends BaseHttpHandler {

    final NewsListFragment.NewsTopFrame owner;

    NewsListFlagHandler(NewsListFragment.NewsTopFrame owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        owner.setIconAnimating(false);
    }

    @Override
    protected void showToast(String msg, int code) {
        super.showToast(msg, code);
        owner.setIconAnimating(false);
    }
}
