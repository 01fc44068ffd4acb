/*
 * Applies a province chosen on the province pad to the upload view. It stores the value in the
 * view's province field and shows it in the city text view.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.DCV_ProvincePadView;

class DrivingLicenseProvinceListener implements
		DCV_ProvincePadView.ProvinceSelectListener {

	final DrivingLicenseUploadActivity.DrivingLicenseUploadView host;

	DrivingLicenseProvinceListener(DrivingLicenseUploadActivity.DrivingLicenseUploadView host) {
		this.host = host;
	}

	@Override
	public void onProvinceSelected(String provice) {
		host.province = provice;
		host.cityView.setText(provice);
	}
}
