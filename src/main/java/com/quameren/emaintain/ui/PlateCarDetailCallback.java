/*
 * Car-detail handler that passes each loaded detail on to the plate query screen.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.CarDetailHandler;
import com.quameren.emaintain.data.model.CarDetail;

class PlateCarDetailCallback extends CarDetailHandler {
    final QueryTrefficOfPlateActivity activity;

    /**
     * The first activity receives the result, while the second goes to the base handler.
     */
    PlateCarDetailCallback(QueryTrefficOfPlateActivity activity,
            Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onCarDetailLoaded(CarDetail carDetail) {
        // The screen applies the loaded detail to its own fields.
        activity.applyCarDetail(carDetail);
    }
}
