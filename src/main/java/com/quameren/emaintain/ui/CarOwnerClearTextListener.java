package com.quameren.emaintain.ui;

import android.view.View;

class CarOwnerClearTextListener implements View.OnClickListener {
    final CarOwnerEditActivity.OwnerEditLayout owner;

    CarOwnerClearTextListener(CarOwnerEditActivity.OwnerEditLayout paramOwnerEditLayout) {
        this.owner = paramOwnerEditLayout;
    }

    @Override
    public void onClick(View paramView) {
        // This only empties the field. Nothing is saved until saveOwnerName runs.
        this.owner.activity.ownerNameEdit.setText("");
    }
}
