/*
 * On a successful collected-news delete, removes the row through the confirm listener's adapter
 * and position. It then records the removed id, with a state of "0", in DiscoveryFragment's static
 * fields.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.ui.fragment.DiscoveryFragment;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class DeleteNewsCallback extends BaseHttpHandler {

    final DeleteNewsConfirmListener parent;
    DeleteNewsCallback(DeleteNewsConfirmListener parent, Activity activity, String promptText) {
        super(activity, promptText);
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        parent.adapter.removeNews(parent.position);
        // These fields are static, so the values outlast this callback for any code that reads
        // them.
        DiscoveryFragment.collectedNewsId = parent.newsId;
        DiscoveryFragment.collectedState = "0";
    }
}
