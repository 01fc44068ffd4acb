/*
 * Shows the no-network tip layout and creates a loading dialog through DialogUtils as soon as the
 * activity is created.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.DialogUtils;

public class NoNetTipDialogActivity extends BaseActivityManager {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nonet_tip_dialog);
		DialogUtils.createLoadingDialog(this);
	}
}
