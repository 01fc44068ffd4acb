/*
 * Submits the nickname edit view on any click, without checking which view was tapped.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class EditPersonalInfoClickListener implements View.OnClickListener {
	final EditPersonalInfoActivity.EditNiceNameView host;

	EditPersonalInfoClickListener(EditPersonalInfoActivity.EditNiceNameView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.submit();
	}
}
