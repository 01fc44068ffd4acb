/*
 * Receiver that, on the gas card list action with the code-change flag set, puts the
 * GasCardFragment into its refreshing state.
 */
package com.quameren.emaintain.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.ui.GasCardListsActivity;

class GasCardReceiver extends BroadcastReceiver {

	final GasCardFragment fragment;

	GasCardReceiver(GasCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(GasCardListsActivity.ACTION)) {
			boolean codeChange = intent.getBooleanExtra(GasCardListsActivity.EXTRA_CODE_CHANGE, false);
			if (codeChange) {
				// This is reached only when the flag is true, so setRefreshing is passed true
				// here.
				fragment.setRefreshing(intent.getBooleanExtra(GasCardListsActivity.EXTRA_CODE_CHANGE, false));
			}

		}
	}
}
