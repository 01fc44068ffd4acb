package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PhoneIntents;

class ServiceCallDialogListener extends CommonDialog.ClickCallbackAdapter {

    final NewCarArchHomeFragment2.CarArchHomeView owner;

    ServiceCallDialogListener(NewCarArchHomeFragment2.CarArchHomeView owner) {
        this.owner = owner;
    }

    /**
     * The two result checks are independent; 256 dials the service line, 1024 cancels the
     * unlocated dialog.
     */
    @Override
    public void onResult(int checkedId) {
        if (checkedId == 256) {
            owner.fragment.startActivity(PhoneIntents.dialIntent("400-000-0000"));
        }
        if (checkedId == 1024) {
            owner.unlocatedDialog.cancel();
        }
    }
}
