package com.quameren.emaintain.ui;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.dialog.CommonDialog;

class HomeDialogCallback extends CommonDialog.ClickCallbackAdapter {

    final HomeActivity activity;

    HomeDialogCallback(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        // Only RESULT_OK quits the app, but push is disabled for every result, RESULT_OK included.
        if (result == CommonDialog.RESULT_OK) {
            EmaintainApp.getInstance().quitApp(true);
        }
        UserSessionManager.savePushEnabled(false);
    }

}
