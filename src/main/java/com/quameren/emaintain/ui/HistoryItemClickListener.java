/*
 * On a history row tap, requests the maintain advice for that row's maintainHistoryId with every
 * other argument null, and passes a new HistoryAdviceCallback to open the advice screen. The
 * position indexes activity.histories directly, the same list HistoryListCallback hands to the
 * adapter.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.net.api.ApiClient;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryActivity activity;

    HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryAdviceCallback callback = new HistoryAdviceCallback(this, activity);
        ApiClient.SINGLETON.getMaintainAdvice(null, activity.histories.get(position).getMaintainHistoryId(), null, null, null, null, callback);
    }

}
