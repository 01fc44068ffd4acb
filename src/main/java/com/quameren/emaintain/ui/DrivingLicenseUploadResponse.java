/*
 * Finishes a driving license upload request. On success it starts a fresh main car detail request
 * and shows the server's msg text in an untitled dialog with a single OK button. Errors reported
 * through showToast appear in the same kind of dialog instead of a toast.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.api.handler.CarDetailHandler2;
import com.quameren.emaintain.app.core.AppInitializer;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.LogUtil;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DrivingLicenseUploadResponse extends BaseHttpHandler {
	final DrivingLicenseUploadActivity.DrivingLicenseUploadView host;

	DrivingLicenseUploadResponse(DrivingLicenseUploadActivity.DrivingLicenseUploadView host , Activity activity , String carInfoId) {
		super(activity , carInfoId);
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
		super.onSuccess(statusCode, headers, object);
		//更新主车信息
		AppInitializer.requestCarDetail(new CarDetailHandler2());
		try {
			// A missing msg key throws here and is only logged, so no dialog appears in that case.
			String msg = object.getString("msg");
			DialogUtils.showDialog(host.getContext()).setTitleVisible(false)
			.setOkButton("确定").setMessage(msg);
		} catch (JSONException e) {
			LogUtil.warn("DrivingLicenseUploadActivity", e);
		}
	}

	@Override
	protected void showToast(String content, int errorType) {
		DialogUtils.showDialog(host.getContext()).setTitleVisible(false)
		.setOkButton("确定").setMessage(content);
	}
}
