/*
 * Handles the upgrade buttons. The update button starts a download unless one is running and
 * reveals the background button. The delay button starts a download only when it shows the
 * background label and none is running, then cancels the dialog.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.R;

class UpgradeDialogClickListener implements View.OnClickListener {

    final UpgradeDialog holder;

    UpgradeDialogClickListener(UpgradeDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upgrade_update_btn: {
                if (!holder.progressBar.isShown()) {
                    holder.startDownload();
                    holder.delayButton.setVisibility(View.VISIBLE);
                    holder.delayButton.setText("后台升级");
                }

                break;
            }
            case R.id.upgrade_delay_btn: {
                // This compares the visible label with the same text DELAY_LABEL holds, so the two
                // must change together.
                if ("后台升级".equals(holder.delayButton.getText().toString())) {
                    if (!holder.progressBar.isShown()) {
                        holder.startDownload();
                    }
                }

                holder.dialog.cancel();
            }

            default: {
                break;
            }
        }
    }
}
