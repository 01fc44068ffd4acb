/*
 * Fills the personal info screen from the loaded user detail: the mobile number, the nickname with
 * a placeholder when it is empty, and a head image chosen by index into UserHeadDialog.USER_HEADS.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.UserDetailHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.UserDetail;
import com.quameren.emaintain.ui.PersonalInfoActivity.PersonalInfoView;
import com.quameren.emaintain.ui.dialog.UserHeadDialog;

class UserDetailCallback extends UserDetailHandler {
	
	final PersonalInfoView owner;

	 UserDetailCallback(PersonalInfoView owner, Activity activity) {
		super(activity);
		this.owner = owner;
	}
	
	@Override
	public void onUserDetailLoaded(UserDetail detail) {
		owner.boundAccountText.setText(detail.getMobile());
		// An empty or null nickname shows 未填写 ("not filled in").
		if (TextUtils.isEmpty(detail.getNicName())) {
			owner.boundNickText.setText("未填写");
		} else {
			owner.boundNickText.setText(detail.getNicName());
		}
		String headId = detail.getUserPhoto();
		// An empty or null photo id shows the default head. Any other value must parse as an
		// integer.
		if (TextUtils.isEmpty(headId)) {
			owner.headImage.setBackgroundDrawable(owner.getResources()
					.getDrawable(R.drawable.user_head_0));
		}else{
			// A non-numeric id throws NumberFormatException, which is not caught here.
			int headIndex = Integer.parseInt(headId);
			// Only an index inside USER_HEADS is applied and saved to the session. For example,
			// "-1" or an index one past the end shows user_head_0 and saves nothing.
			if(headIndex >= 0 && headIndex < UserHeadDialog.USER_HEADS.length){
				owner.headImage.setBackgroundResource(UserHeadDialog.USER_HEADS[headIndex]);
				UserSessionManager.saveHeadId(headIndex);
			}else{
				owner.headImage.setBackgroundDrawable(owner.getResources()
						.getDrawable(R.drawable.user_head_0));
			}
		}
	}

}
