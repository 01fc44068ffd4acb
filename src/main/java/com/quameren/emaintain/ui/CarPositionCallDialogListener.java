package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PhoneIntents;

class CarPositionCallDialogListener extends CommonDialog.ClickCallbackAdapter {
    final CarPositionActivity.PositionLayout owner;

    CarPositionCallDialogListener(CarPositionActivity.PositionLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onResult(int resultCode) {
        // Any dialog result dials the fixed number. The result code is ignored.
        this.owner.activity.startActivity(PhoneIntents.createCallIntent("400-000-0000"));
    }
}
