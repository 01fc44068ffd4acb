/*
 * Forwards clicks to the plate query screen's engine-confirm handler, along with the clicked view.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

    final QueryTrefficOfPlateActivity activity;

    SearchButtonClickListener(QueryTrefficOfPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onEngineConfirm(v);
    }
}
