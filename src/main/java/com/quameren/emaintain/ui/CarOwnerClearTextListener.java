/*
 * Click listener that empties the owner-name input on the owner edit screen, reaching it through
 * the layout's activity.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class CarOwnerClearTextListener implements View.OnClickListener {
    final CarOwnerEditActivity.OwnerEditLayout owner;

    CarOwnerClearTextListener(CarOwnerEditActivity.OwnerEditLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.ownerNameEdit.setText("");
    }
}
