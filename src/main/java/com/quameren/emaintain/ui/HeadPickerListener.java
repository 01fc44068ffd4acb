/*
 * Bridges UserHeadDialog to the personal info screen: whenever a head is selected, it asks the
 * view to refresh its head image.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.PersonalInfoActivity.PersonalInfoView;
import com.quameren.emaintain.ui.dialog.UserHeadDialog.OnUserHeadSelectedListener;

class HeadPickerListener implements OnUserHeadSelectedListener {

	final PersonalInfoView owner;
	
	 HeadPickerListener(PersonalInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onUserHeadSelected(int which) {
		owner.updateHeadImage();
	}

}
