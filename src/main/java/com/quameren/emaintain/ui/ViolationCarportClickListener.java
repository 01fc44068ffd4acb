/*
 * Opens CarportActivity for a result; request code 0x0A (10) is the value the activity's
 * onActivityResult must match.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

class ViolationCarportClickListener implements View.OnClickListener {
	final ViolationOfListActivity violationPage;
	ViolationCarportClickListener(ViolationOfListActivity violationPage){
		this.violationPage=violationPage;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(violationPage, CarportActivity.class);
		violationPage.startActivityForResult(intent, 0x0A);
	}

}
