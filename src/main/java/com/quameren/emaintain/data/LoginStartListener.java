/*
 * Dialog callback used by showLoginDialogWithMessage. The OK result starts LoginActivity with a
 * plain startActivity, so the current screen stays underneath. Any other result is ignored.
 */
package com.quameren.emaintain.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.ui.LoginActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;

final class LoginStartListener extends CommonDialog.ClickCallbackAdapter {

    final Context context;

    LoginStartListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(int what) {
        // RESULT_OK is the OK button. context must be an Activity, or the cast throws.
        if (CommonDialog.RESULT_OK == what) {
            Activity activity = (Activity) context;
            Intent intent2Login = new Intent(context, LoginActivity.class);
            activity.startActivity(intent2Login);
        }
    }
}
