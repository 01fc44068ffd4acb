package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;

class NewsCollectionRetryListener implements CommLoadErrLayout.LoadErrorListener {

    final NewsCollectionFragment owner;

    NewsCollectionRetryListener(NewsCollectionFragment owner) {
        this.owner = owner;
    }

    /**
     * Retry repeats the same requestData(false) call that the a() callback makes.
     */
    @Override
    public void onRetry() {
        owner.requestData(false);
    }
}
