/*
 * Handles a successful save of an edited machine number. It deletes the cached violation records
 * for that car, then returns RESULT_OK and closes the edit activity.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.data.dao.ViolationCarDao;
import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

class MachineNumberSaveHandler extends BaseHttpHandler {

    final MachineNumberEditActivity machineNumberEditPage;

    MachineNumberSaveHandler(
            MachineNumberEditActivity machineNumberEditPage, Activity activity) {
        super(activity);
        this.machineNumberEditPage = machineNumberEditPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        super.onSuccess(statusCode, headers, response);
        // 保存成功
        ViolationCarDao
                .deleteByCarInfoId(machineNumberEditPage.carDetail.getCarInfoId());
        machineNumberEditPage.setResult(Activity.RESULT_OK);
        machineNumberEditPage.finish();
    }

}
