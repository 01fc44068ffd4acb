package com.quameren.emaintain.ui;

import android.app.Activity;

import com.quameren.emaintain.api.handler.BaseHttpHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Turns a successful owner-name save into an OK result and closes the edit screen.
 */
class CarOwnerSaveHandler extends BaseHttpHandler {
    final CarOwnerEditActivity ownerActivity;

    CarOwnerSaveHandler(CarOwnerEditActivity paramCarOwnerEditActivity, Activity paramActivity) {
        super(paramActivity);
        this.ownerActivity = paramCarOwnerEditActivity;
    }

    @Override
    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte) {
        super.onSuccess(paramInt, paramArrayOfHeader, paramArrayOfByte);
        // -1 is Activity.RESULT_OK. It must be set before finish() so the caller receives it.
        this.ownerActivity.setResult(-1);
        this.ownerActivity.finish();
    }
}
