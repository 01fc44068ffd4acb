/*
 * Dialog callback that opens LoginActivity when the OK result arrives. On any other result it
 * closes the hosting Activity, but only if finishOnCancel was set. The stored context is cast to
 * Activity, so it must be one.
 */
package com.quameren.emaintain.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.ui.LoginActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;

final class LoginFinishListener extends CommonDialog.ClickCallbackAdapter {

    final Context context;
    final boolean finishOnCancel;

    LoginFinishListener(Context context, boolean finish) {
        this.context = context;
        this.finishOnCancel = finish;
    }

    @Override
    public void onResult(int what) {
        Activity activity = (Activity) context;

        if (CommonDialog.RESULT_OK == what) {
            Intent intent2Login = new Intent(context, LoginActivity.class);
            activity.startActivity(intent2Login);
        } else if (finishOnCancel) {
            activity.finish();
        }
    }
}
