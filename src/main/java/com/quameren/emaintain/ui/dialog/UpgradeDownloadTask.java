/*
 * Download task that copies progress into the upgrade dialog's bar. After the base completion
 * work, it hides the bar and cancels the dialog whatever the result.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

import com.quameren.emaintain.update.DownloadTask;

class UpgradeDownloadTask extends DownloadTask {
    final UpgradeDialog owner;

    UpgradeDownloadTask(UpgradeDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onProgressUpdate(Integer... prog) {
        // Only the first progress value is used.
        owner.progressBar.setProgress(prog[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        owner.progressBar.setVisibility(View.GONE);
        owner.dialog.cancel();
    }
}
