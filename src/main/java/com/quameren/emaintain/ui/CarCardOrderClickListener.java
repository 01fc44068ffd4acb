/*
 * On click, submits a card service order for the activity's card and the current customer, and
 * lets OrderSubmitResponseHandler show the outcome on the activity.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CarCardOrderClickListener implements View.OnClickListener {
    final CarCardServiceOrderActivity activity;

    CarCardOrderClickListener(final CarCardServiceOrderActivity carCardServiceOrderActivity) {
        this.activity = carCardServiceOrderActivity;
    }

    @Override
    public void onClick(View v) {
        // The order holds exactly one service entry, the activity's mServerId with count "1",
        // wrapped in the list of maps that the API takes.
        Map<String, String> service = new HashMap<>();
        List<Map<String, String>> services = new ArrayList<>();
        service.put("busiServiceRelId", this.activity.mServerId);
        service.put("count", "1");
        services.add(service);

        ApiClient.SINGLETON.submitCardServiceOrder(this.activity.mCardId, UserSessionManager.getCustomerId(), services,
                new OrderSubmitResponseHandler(this, this.activity));
    }
}
