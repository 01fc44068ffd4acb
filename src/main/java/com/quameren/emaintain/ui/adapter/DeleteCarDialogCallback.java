/*
 * Receives the delete confirmation's result. On OK, it sends the delete request for the car's id
 * and gives DeleteCarResponseHandler this callback, through which it reaches the adapter and the
 * stored position.
 */
package com.quameren.emaintain.ui.adapter;

import android.app.Activity;

import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class DeleteCarDialogCallback extends CommonDialog.ClickCallbackAdapter {
    final CarportAdapter adapter;
    final CarDetail detail;
    final int position;

    DeleteCarDialogCallback(CarportAdapter adapter, CarDetail detail, int position) {
        this.adapter = adapter;
        this.detail = detail;
        this.position = position;
    }

    @Override
    public void onResult(int result) {
        // Only RESULT_OK sends the delete request; every other result leaves the car in place.
        switch (result) {
            case CommonDialog.RESULT_OK:
                // The adapter's context is cast to Activity for the response handler.
                ApiClient.SINGLETON.deleteCar(detail.getCarInfoId(), new DeleteCarResponseHandler(this, (Activity) adapter.context));
                break;
            default:
                break;
        }
    }
}
