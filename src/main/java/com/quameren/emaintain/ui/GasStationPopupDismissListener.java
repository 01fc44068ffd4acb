/*
 * Hides the activity's shadowView with GONE whenever the popup this listener is attached to is
 * dismissed.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.PopupWindow;

class GasStationPopupDismissListener implements PopupWindow.OnDismissListener {

    final GasStationDetailActivity activity;

    GasStationPopupDismissListener(GasStationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.shadowView.setVisibility(View.GONE);
    }

}
