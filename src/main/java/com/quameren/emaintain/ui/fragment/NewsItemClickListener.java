/*
 * Opens the detail view for a tapped news row.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    final NewsListFragment.NewsPageView owner;

    NewsItemClickListener(NewsListFragment.NewsPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, is the index passed to getNews, not the position argument.
        owner.openDetail(owner.adapter.getNews((int) id));
    }
}
