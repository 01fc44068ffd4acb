/*
 * Routes the service dialog's close and confirm buttons. Both cancel the hosting dialog when it is
 * present, and confirm also reports the current selection to the registered listener.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class ServiceDialogClickListener implements View.OnClickListener {
    final ServiceProductDialog dialog;

    ServiceDialogClickListener(ServiceProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close: {
                if (dialog.dialog != null) {
                    dialog.dialog.cancel();
                }

                break;
            }
            case R.id.confirm_btn: {
                if (dialog.dialog != null) {
                    dialog.dialog.cancel();
                }

                // selectedItem is still null if no box was checked and is passed on as is;
                // selectionListener is only assigned in showProducts, so that call must come
                // first.
                dialog.selectionListener.onSubItemSelected(dialog.selectedItem);
            }

            default: {
                break;
            }
        }
    }
}
