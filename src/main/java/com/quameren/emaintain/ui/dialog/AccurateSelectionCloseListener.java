/*
 * Handles the close button of AccurateSelectionView: for the close id it first tells the owner's
 * listener, if one is set, and then cancels the owner's dialog, if one is set.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class AccurateSelectionCloseListener implements View.OnClickListener {

    final AccurateSelectionView owner;

    AccurateSelectionCloseListener(AccurateSelectionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.close:
            if (owner.listener != null) {
                owner.listener.onClose();
            }
            if (owner.dialog != null) {
                owner.dialog.cancel();
            }
            break;
        }
    }
}
