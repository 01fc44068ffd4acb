/*
 * Submits a want from the type detail view. It sends the selected city, the allow-contact box as
 * "1" when checked or "0" otherwise, the trimmed text, the session's customer and model ids, and
 * the current type id. WantTypeSaveHandler handles the reply and closes the screen on success.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.location.LocationManager2;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.IWantTypeDetailActivity.WantTypeDetailView;

class WantTypeSaveClickListener implements View.OnClickListener {

	final WantTypeDetailView owner;

	WantTypeSaveClickListener(WantTypeDetailView wantTypeDetailView) {
		this.owner=wantTypeDetailView;
	}

	@Override
	public void onClick(View v) {
		String cityCode = LocationManager2.getInstance().getSelectedCity();
		String publicFlag = owner.allowContactBox.isChecked() ? "1" : "0";
		String content = owner.contentEdit.getText().toString().trim();
		String customerId = UserSessionManager.getCustomerId();
		String wantTypeId = owner.activity.wantsType.getUserWantnessTypeId();
		ApiClient.SINGLETON.submitWant(customerId, wantTypeId, content, publicFlag, cityCode, UserSessionManager.getModelId(), null, new WantTypeSaveHandler(this, owner.activity));
	}

}
