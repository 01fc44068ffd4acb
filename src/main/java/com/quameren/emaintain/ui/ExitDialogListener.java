/*
 * Callback for CommonDialog that quits the app through EmaintainApp when the dialog reports
 * RESULT_OK.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * The exit dialog of HomeActivityGroup: confirming (RESULT_OK) quits the app.
 */
class ExitDialogListener extends CommonDialog.ClickCallbackAdapter {

    final HomeActivityGroup activity;

    ExitDialogListener(HomeActivityGroup activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        // Any other result, such as a cancel, leaves the app running.
        if (result == CommonDialog.RESULT_OK) {
            EmaintainApp.getInstance().quitApp(true);
        }
    }
}
