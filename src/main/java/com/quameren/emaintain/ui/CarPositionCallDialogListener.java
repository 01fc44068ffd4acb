package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.utils.PhoneIntents;

class CarPositionCallDialogListener extends CommonDialog.ClickCallbackAdapter {
    final CarPositionActivity.PositionLayout owner;

    CarPositionCallDialogListener(CarPositionActivity.PositionLayout paramPositionLayout) {
        this.owner = paramPositionLayout;
    }

    @Override
    public void onResult(int paramInt) {
        // Any dialog result dials the fixed number. The button index in paramInt is ignored.
        this.owner.activity.startActivity(PhoneIntents.createCallIntent("400-000-0000"));
    }
}
