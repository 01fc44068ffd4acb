/*
 * Routes taps on the personal info rows to PersonalInfoView: the head picker, unbinding the phone
 * number, editing the nickname, and switching account through the login screen. Any other view id
 * does nothing.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.PersonalInfoActivity.PersonalInfoView;

class PersonalInfoClickListener implements OnClickListener {
	
	final PersonalInfoView owner;
	
	 PersonalInfoClickListener(PersonalInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.choose_head_lay:
			owner.showHeadPicker();
			break;
		case R.id.binding_phone_number_rl:
			owner.gotoUnbind();
			break;
		case R.id.binding_nice_name_rl:
			owner.gotoEditNickName();
			break;
		case R.id.personinfo_switch_account:
			owner.gotoLogin();
			break;

		default:
			break;
		} 
			
	}

}
