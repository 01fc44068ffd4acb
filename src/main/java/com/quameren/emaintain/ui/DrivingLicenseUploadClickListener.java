/*
 * Routes clicks on the driving license upload view: the submit button, the city field that opens
 * the province picker, and the photo that opens the crop flow.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;

class DrivingLicenseUploadClickListener implements View.OnClickListener {
	final DrivingLicenseUploadActivity.DrivingLicenseUploadView host;

	DrivingLicenseUploadClickListener(DrivingLicenseUploadActivity.DrivingLicenseUploadView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.drivelicense_submit:
			// When the main car detail has an empty car info id, driving info is loaded instead of
			// submitting directly.
			if(TextUtils.isEmpty(UserSessionManager.getMainCarDetail().getCarInfoId())){
				host.loadDrivingInfo();
			}else{
				host.submit();
			}
			break;
		case R.id.drivelicense_city:
			host.showProvincePicker();
			break;
		case R.id.drivelicense_photo:
			host.openPhotoCrop();
			break;
		}
	}
}
