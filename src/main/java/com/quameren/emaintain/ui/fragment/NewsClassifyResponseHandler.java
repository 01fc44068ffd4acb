/*
 * Builds the news category tabs: parses the JSON array of categories, wraps them in a fresh pager
 * adapter, attaches it to the pager and then sets up the tab strip.
 */
package com.quameren.emaintain.ui.fragment;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

class NewsClassifyResponseHandler extends BaseHttpHandler {

    final NewsListFragment.NewsTopFrame owner;

    NewsClassifyResponseHandler(NewsListFragment.NewsTopFrame owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        owner.classifies = new Gson().fromJson(response.toString(), new NewsClassifyTypeToken(this).getType());
        // owner.fragment.new creates an inner-class adapter bound to that fragment instance.
        owner.pagerAdapter = owner.fragment.new NewsViewPagerAdapter(owner.fragment.getActivity(),
                owner.classifies);
        owner.pager.setAdapter(owner.pagerAdapter);
        owner.setupTabStrip();
    }
}
