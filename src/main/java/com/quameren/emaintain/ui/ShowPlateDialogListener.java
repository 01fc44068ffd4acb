/*
 * Shows the province picker for the plate's first character in a full-width dialog.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class ShowPlateDialogListener implements View.OnClickListener {

    final QueryTrefficOfPlateActivity activity;

    ShowPlateDialogListener(QueryTrefficOfPlateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built once and kept on the activity, and later clicks reuse it. The pad is
        // registered to dismiss it.
        if (activity.dialog == null) {
            activity.dialog = DialogUtils.createFullWidthDialog(activity,
                    activity.provincePadView);
            activity.dialog.setRootBackgroundColor(activity.getBaseContext()
                    .getResources().getColor(R.color.colCD1E1E1E));
            activity.provincePadView.setDismissListener(activity.dialog);
        }
        // The current province is reselected on every open, so the pad matches the plate even
        // after earlier edits.
        activity.provincePadView.selectProvince(activity.plateProvince);
        activity.dialog.show();
    }
}
