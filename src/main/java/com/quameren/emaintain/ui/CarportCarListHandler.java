/*
 * Receives the loaded car list for the garage page and pushes it into the activity's carList and
 * adapter. If the CarportView is not on screen, it is first set back as the content view and its
 * error flag is cleared. Failures pass through showToast, which can switch the page to the
 * load-error layout.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.widget.Toast;

import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.api.handler.CarDetailListHandler;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import java.util.LinkedList;

class CarportCarListHandler extends CarDetailListHandler {
    final CarportActivity.CarportView parent;

    CarportCarListHandler(CarportActivity.CarportView parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onCarDetailsLoaded(LinkedList<CarDetail> details) {
        if (!parent.isShown()) {
            // Clearing showingError before the view returns lets a later failure show the error
            // layout again.
            parent.showingError = false;
            parent.activity.setContentView(parent);
        }
        // An empty garage shows a toast and empties the shown list.
        if (details.size() == 0) {
            ToastUtil.postToast("您的车库中没有车辆，请您添加车辆！",
                    Toast.LENGTH_SHORT);
            parent.activity.carList = details;
            parent.activity.carAdapter.setCarList(parent.activity.carList);
        } else {
            parent.activity.carList = details;
            parent.activity.carAdapter.setCarList(parent.activity.carList);
            parent.activity.carListView.setAdapter(parent.activity.carAdapter);
        }
    }

    @Override
    protected void showToast(String message, int errorType) {
        super.showToast(message, errorType);
        // The error layout is requested only when the base handler marked the request failed, and
        // it is skipped while showingError is set.
        if (!parent.showingError && super.failed) {
            parent.showLoadError();
        }
    }
}
