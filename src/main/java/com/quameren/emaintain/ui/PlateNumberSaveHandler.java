/*
 * After a successful plate save, clears cached violation results for that car, stores the plate in
 * the session, and closes the editor with RESULT_OK.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import cz.msebera.android.httpclient.Header;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.dao.ViolationCarDao;

class PlateNumberSaveHandler extends BaseHttpHandler {
	final PlateNumberEditActivity owner;
	
	PlateNumberSaveHandler(PlateNumberEditActivity owner, Activity activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		//清除该车辆之前的查询结果
		ViolationCarDao.deleteByCarInfoId(owner.carDetail.getCarInfoId());
		// The result is set before finish() so that it is delivered to the caller.
		owner.setResult(Activity.RESULT_OK);
		UserSessionManager.saveCarNumber(owner.carDetail.getPlateNumber());
		owner.finish();
	}

}
