/*
 * Called from MaintainHistoryAdapter's empty callback. It shows the activity's empty view and
 * hides the title's right button, which HistoryListCallback shows only when histories exist.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.ui.adapter.MaintainHistoryAdapter;

class HistoryEmptyListener implements MaintainHistoryAdapter.OnHistoryEmptyListener {

    final HistoryActivity activity;

    HistoryEmptyListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.titleRightBtn.setVisibility(View.GONE);
    }

}
