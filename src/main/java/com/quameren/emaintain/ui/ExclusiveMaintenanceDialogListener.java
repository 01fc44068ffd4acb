/*
 * Dialog callback for the exclusive maintenance screen whose onResult takes no action for any
 * result code.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class ExclusiveMaintenanceDialogListener extends CommonDialog.ClickCallbackAdapter {
    final ExclusiveMaintenanceActivity owner;

    ExclusiveMaintenanceDialogListener(final ExclusiveMaintenanceActivity activity) {
        super();
        this.owner = activity;
    }

    @Override
    public void onResult(int resultCode) {
    }
}
