/*
 * Forwards clicks to the plate query screen's plate-confirm handler, along with the clicked view.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final QueryTrefficOfPlateActivity activity;

    SearchClickListener(QueryTrefficOfPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPlateConfirm(v);
    }
}
