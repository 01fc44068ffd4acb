package com.quameren.emaintain.ui;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * The exit dialog of HomeActivityGroup: confirming (256) quits the app.
 */
class ExitDialogListener extends CommonDialog.ClickCallbackAdapter {

    final HomeActivityGroup activity;

    ExitDialogListener(HomeActivityGroup activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        if (result == 256) {
            EmaintainApp.getInstance().quitApp(true);
        }
    }
}
