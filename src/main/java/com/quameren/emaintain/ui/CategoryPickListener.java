/*
 * Reacts to the category drop-down in the shop list. A pick stores the chosen service id on
 * BussinessListActivity, shows its name in the selection label and reloads the list from page 0.
 * Closing without a pick only restores the choose button's text and background colours, which a
 * pick also restores.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.AccurateSelectionView.SelectionListener;

/**
 * Listener implementation pairing with the category popup selection drop-down.
 * 
 */
class CategoryPickListener implements SelectionListener {
    /** The UI instance */
    final BussinessListActivity activity;

    /**
     * Construct an instance
     * 
     * @param activity
     *            - The UI instance
     */
    CategoryPickListener(BussinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String serviceId, String serviceName) {
        activity.chooseButton.setTextColor(activity.getResources().getColor(
                R.color.colFB451F));
        activity.chooseButton.setBackgroundColor(activity.getResources()
                .getColor(R.color.colFFFFFF));
        // Assigned before the reload below, so the field already holds the new id when loadPage(0)
        // runs.
        activity.selectionServiceId = serviceId;
        activity.choicenessView.setText("用品：" + serviceName);
        activity.choicenessView.setVisibility(View.VISIBLE);
        // Starts again from page 0, since the category filter has changed.
        activity.loadPage(0);
    }

    @Override
    public void onClose() {
        activity.chooseButton.setTextColor(activity.getResources().getColor(
                R.color.colFB451F));
        activity.chooseButton.setBackgroundColor(activity.getResources()
                .getColor(R.color.colFFFFFF));
    }
}
