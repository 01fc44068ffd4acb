/*
 * Opens IWantOtherActivity for the other-want type. The type id that UserWantsTypesHandler stored
 * as the otherWants tag goes into a new UserWants object. That object is passed as the UserWants
 * extra, and the screen starts with request code 11 so the selection view receives its result.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quameren.emaintain.data.model.UserWants;
import com.quameren.emaintain.ui.IWantSelectionActivity.WantSelectionView;

class WantSelectionClickListener implements View.OnClickListener {
	final WantSelectionView owner;

	WantSelectionClickListener(WantSelectionView wantSelectionView) {
		this.owner=wantSelectionView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, IWantOtherActivity.class);
		UserWants wantsObj = new UserWants();
		wantsObj.setUserWantnessTypeId((String) owner.otherWants.getTag());
		Bundle bundle = new Bundle();
		bundle.putSerializable("UserWants", wantsObj);
		intent.putExtras(bundle);
		owner.activity.startActivityForResult(intent, 11);
	}
}
