/*
 * Dialog body for an app upgrade. It shows the release message from UpdateManager, starts the
 * download on request and shows its progress. UpgradeDialogClickListener drives the buttons, and
 * UpgradeDownloadTask updates progressBar and cancels the dialog when done, so setDialog must be
 * called before a download finishes.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.update.UpdateManager;

/**
 * app版本升级Dialog
 */
public class UpgradeDialog extends FrameLayout {

    private static final String FORCE_LABEL = "强制升级";

    private static final String DELAY_LABEL = "后台升级";

    private View.OnClickListener clickListener = new UpgradeDialogClickListener(this);

    private TextView remarkView;

    private Button updateButton;

    Button delayButton;

    ProgressBar progressBar;

    private boolean forceMode;

    Dialog dialog;

    public UpgradeDialog(Context context) {
        super(context);

        inflate(getContext(), R.layout.cv_upgrade_dialog, this);

        remarkView = (TextView) findViewById(R.id.upgrade_remark);
        updateButton = (Button) findViewById(R.id.upgrade_update_btn);
        delayButton = (Button) findViewById(R.id.upgrade_delay_btn);
        progressBar = (ProgressBar) findViewById(R.id.upgrade_progressbar);

        updateButton.setOnClickListener(clickListener);
        delayButton.setOnClickListener(clickListener);

        // UpdateManager.upgradeInfo is dereferenced here, so it must be loaded before this view is
        // built.
        remarkView.setText(UpdateManager.upgradeInfo.getMessage());
    }

    /**
     * 开始下载
     */
    final void startDownload() {
        String link = UpdateManager.upgradeInfo.getDownloadLink();

        // A visible progress bar doubles as the sign that a download is running, which the click
        // listener checks so it does not start a second one.
        progressBar.setVisibility(View.VISIBLE);
        UpdateManager.executeDownloadTask(new UpgradeDownloadTask(this), link);
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Shows the delay button and relabels both buttons for a forced upgrade.
     */
    public void enableForceMode() {
        forceMode = true;
        delayButton.setVisibility(View.VISIBLE);
        updateButton.setText(FORCE_LABEL);
        delayButton.setText(DELAY_LABEL);
    }
}
