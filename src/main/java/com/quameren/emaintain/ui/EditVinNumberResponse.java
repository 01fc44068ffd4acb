/*
 * On a successful VIN update, deletes the locally stored violation car rows for the edited car,
 * then returns RESULT_OK to the caller and closes.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.dao.ViolationCarDao;

import cz.msebera.android.httpclient.Header;

class EditVinNumberResponse extends BaseHttpHandler {
	final EditVinNumberActivity host;

	EditVinNumberResponse(EditVinNumberActivity host, Activity activity) {
		super(activity);
		this.host = host;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] result) {
		super.onSuccess(statusCode, headers, result);

		// The car info id comes from the host's carDetail, so that field must be set before the
		// reply arrives.
		ViolationCarDao.deleteByCarInfoId(host.carDetail.getCarInfoId());

		host.setResult(Activity.RESULT_OK);
		host.finish();
	}
}
