/*
 * Cancels the holder's dialog on any click it is attached to, and does nothing while no dialog has
 * been set.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DialogHolder holder;

    CancelClickListener(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.dialog != null) {
            holder.dialog.cancel();
        }
    }
}
