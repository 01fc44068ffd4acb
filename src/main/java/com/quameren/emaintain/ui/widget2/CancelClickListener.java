package com.quameren.emaintain.ui.widget2;

import android.view.View;

import com.quameren.emaintain.R;

/**
 * Cancels the owner's dialog when the close icon is tapped.
 */
class CancelClickListener implements View.OnClickListener {

    final RescueInstructionView owner;

    CancelClickListener(RescueInstructionView owner) {
        this.owner = owner;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_dialog_btn_cancel:
                // Null until setInstruction has run; a tap before then is ignored.
                if (owner.dialog != null) {
                    owner.dialog.cancel();
                }
                break;
            default:
                break;
        }
    }
}
