/*
 * Selecting a car on the garage list ends the activity as a picker: the chosen CarDetail is packed
 * as a serializable extra under "cardetail" and returned with RESULT_OK.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.adapter.CarportAdapter;

class CarportCarSelectListener implements CarportAdapter.OnCarSelectListener {
    final CarportActivity activity;

    CarportCarSelectListener(CarportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCarSelect(CarDetail car) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardetail", car);
        intent.putExtras(bundle);
        // setResult comes before finish so the caller receives the car with the result.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
