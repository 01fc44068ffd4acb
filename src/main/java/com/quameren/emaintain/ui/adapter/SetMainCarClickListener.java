/*
 * Sends a request to make the tapped car the main car. The response handler gets this listener so
 * it can reach the adapter, the car and its row position.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;

class SetMainCarClickListener implements View.OnClickListener {
    final CarportAdapter adapter;
    final CarDetail detail;
    final int position;

    SetMainCarClickListener(CarportAdapter adapter, CarDetail detail, int position) {
        this.adapter = adapter;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ApiClient.SINGLETON.setMainCar(detail.getCarInfoId(), new SetMainCarResponseHandler(this, (Activity) adapter.context));
    }
}
