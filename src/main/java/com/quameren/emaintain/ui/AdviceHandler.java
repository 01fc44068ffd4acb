/*
 * Receives the maintenance advice fetched for the exclusive maintenance content view and passes it
 * to AdviceAndPriceActivity as a serializable extra. On failure, only the base handler's behaviour
 * runs.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quameren.emaintain.api.handler.MaintainAdviceHandler;
import com.quameren.emaintain.data.model.MaintainAdvice;

import cz.msebera.android.httpclient.Header;

class AdviceHandler extends MaintainAdviceHandler {
    final ExclusiveMaintenanceActivity.ContentView owner;

    AdviceHandler(final ExclusiveMaintenanceActivity.ContentView contentView, final Activity activity) {
        super(activity);
        this.owner = contentView;
    }

    @Override
    public void onAdvice(MaintainAdvice maintainAdvice) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The receiving screen reads this extra under the key "maintainAdvice", and
        // putSerializable requires MaintainAdvice to stay Serializable.
        bundle.putSerializable("maintainAdvice", maintainAdvice);
        intent.putExtras(bundle);
        intent.setClass(owner.activity, AdviceAndPriceActivity.class);
        owner.activity.startActivity(intent);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Only the inherited failure handling runs, so no screen opens on failure.
        super.onFailure(statusCode, headers, responseBody, throwable);

    }

}
