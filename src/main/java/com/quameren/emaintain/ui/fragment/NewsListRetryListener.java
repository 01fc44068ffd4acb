/*
 * Retries a failed news page by calling loadNews with both flags false, unlike the pull listener's
 * refresh and load-more calls.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class NewsListRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final NewsListFragment.NewsPageView owner;

    NewsListRetryListener(NewsListFragment.NewsPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.loadNews(false, false);
    }
}
