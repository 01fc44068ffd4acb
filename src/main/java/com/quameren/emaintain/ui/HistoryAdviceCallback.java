/*
 * Receives the maintain advice fetched for a tapped history row and opens AdviceAndPriceActivity
 * with it. The advice travels as a Serializable under "maintainAdvice" in a Bundle, and the
 * listener's activity serves as both the Intent's context and the launcher.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quameren.emaintain.api.handler.MaintainAdviceHandler;
import com.quameren.emaintain.data.model.MaintainAdvice;

class HistoryAdviceCallback extends MaintainAdviceHandler {

    final HistoryItemClickListener listener;

    HistoryAdviceCallback(HistoryItemClickListener listener, Activity activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onAdvice(MaintainAdvice maintainAdvice) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("maintainAdvice", maintainAdvice);
        intent.putExtras(bundle);
        intent.setClass(listener.activity, AdviceAndPriceActivity.class);
        listener.activity.startActivity(intent);
    }

}
