/*
 * Handles the no-network dialog's buttons. Both buttons cancel the dialog, and the settings button
 * also opens the network settings screen. After any tap, the hosting activity is finished.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.PhoneIntents;

class NoNetClickListener implements View.OnClickListener {
	final NoNetDialog owner;

	NoNetClickListener(NoNetDialog noNetDialog) {
		this.owner = noNetDialog;
	}
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		// The view's context is cast to Activity, so this dialog must be created with an activity
		// context.
		Activity act = (Activity) owner.getContext();
		switch (id) {
		case R.id.cv_nonet_d_go_setnet:
			owner.dialog.cancel();
			act.startActivity(PhoneIntents.getNetworkSettingsIntent());
			break;
		case R.id.cv_nonet_d_cancel:
			owner.dialog.cancel();
			break;
		}
		// This runs after the switch, so the activity is finished even after the settings screen
		// has been started.
		act.finish();
	}

}
