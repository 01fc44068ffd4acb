/*
 * Feeds the history list response to HistoryActivity. When items exist, it stores them, fills the
 * adapter and list view, and shows the title's right button; otherwise it shows the empty view.
 * Failures come through showToast, which can switch to the load-error layout.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.api.handler.MaintainHistoryHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainHistory;

class HistoryListCallback extends MaintainHistoryHandler {

    final HistoryActivity activity;

    HistoryListCallback(HistoryActivity historyActivity, Activity activity) {
        super(activity);
        this.activity = historyActivity;
    }

    @Override
    public void onHistory(EntityList<MaintainHistory> entityList) {
        // The list is stored before the size check, so even an empty result replaces the previous
        // histories.
        activity.histories = entityList.getItems();
        if (activity.histories.size() > 0) {
            activity.historyAdapter.setHistories(activity.histories);
            activity.listView.setAdapter(activity.historyAdapter);
            activity.titleRightBtn.setVisibility(View.VISIBLE);
            // Swaps historyLayout back in only when it is not already on screen, for example after
            // a retry from the error layout. Clearing loadFailed lets a later failure show the
            // error again.
            if (!activity.historyLayout.isShown()) {
                activity.loadFailed = false;
                activity.setContentView(activity.historyLayout);
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void showToast(String message, int code) {
        super.showToast(message, code);
        // The error layout is requested only when the base handler set failed and loadFailed is
        // not already set.
        if (!activity.loadFailed) {
            if (failed) {
                activity.showLoadError();
            }
        }
    }

}
