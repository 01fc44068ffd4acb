/*
 * Chains a car-detail fetch into the driving license upload: after the base handler processes the
 * detail, the host view submits. Errors reported through showToast are replaced by a fixed
 * message.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class DrivingLicenseCarDetailCallback extends CarDetailHandler2 {

	final DrivingLicenseUploadActivity.DrivingLicenseUploadView host;

	DrivingLicenseCarDetailCallback(DrivingLicenseUploadActivity.DrivingLicenseUploadView host) {
		this.host = host;
	}

	@Override
	protected void onCarDetail(CarDetail detail) {
		// Base handling runs first, and submit is reached only from this success callback.
		super.onCarDetail(detail);
		host.submit();
	}

	@Override
	protected void showToast(String content, int errorType) {
		ToastUtil.showToastDefault("获取主车信息失败，不能修改车辆信息");
	}
}
