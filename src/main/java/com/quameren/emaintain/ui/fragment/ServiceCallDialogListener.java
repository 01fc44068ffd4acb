package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PhoneIntents;

class ServiceCallDialogListener extends CommonDialog.ClickCallbackAdapter {

    final NewCarArchHomeFragment2.CarArchHomeView owner;

    ServiceCallDialogListener(NewCarArchHomeFragment2.CarArchHomeView owner) {
        this.owner = owner;
    }

    /**
     * The two result checks are independent; RESULT_OK dials the service line, RESULT_CLOSE cancels the
     * unlocated dialog.
     */
    @Override
    public void onResult(int resultCode) {
        if (resultCode == CommonDialog.RESULT_OK) {
            owner.fragment.startActivity(PhoneIntents.dialIntent("400-000-0000"));
        }
        if (resultCode == CommonDialog.RESULT_CLOSE) {
            owner.unlocatedDialog.cancel();
        }
    }
}
