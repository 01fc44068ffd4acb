/*
 * Empties the activity's mileage input field when the attached view is tapped; nothing is
 * submitted.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class TotalMileageClearListener implements View.OnClickListener {

    final TotalMileageActivity.TotalMileageView mileagePage;

    TotalMileageClearListener(TotalMileageActivity.TotalMileageView mileagePage) {
        this.mileagePage = mileagePage;
    }

    @Override
    public void onClick(View v) {
        mileagePage.activity.mileageEdit.setText("");
    }
}
