/*
 * Forwards any click to the activity's openSelection, whichever view was clicked.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class IWantLoginClick implements View.OnClickListener {

	final IWantActivity.WantListView host;

	IWantLoginClick(IWantActivity.WantListView host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.activity.openSelection();
	}

}
