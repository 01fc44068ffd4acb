/*
 * Handles the three buttons of GasCardUseDialog by view id. The title-bar close button cancels the
 * hosting dialog, the verify button starts code verification, and the use button hands the code
 * on. The dialog's fields and methods are reached package-privately.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class GasCardClickListener implements View.OnClickListener {
    final GasCardUseDialog dialog;

    GasCardClickListener(GasCardUseDialog dialog) {
        this.dialog =dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gascard_dialog_titlebar_close:
                dialog.dialog.cancel();
                break;
            case R.id.use_gascard_verify:
                dialog.verify();
                break;
            case R.id.use_gascard_use:
                // Cancels only when use() accepted the code, so an empty code can be typed again.
                if (dialog.use()) {
                    dialog.dialog.cancel();
                }
                break;
        }
    }
}
