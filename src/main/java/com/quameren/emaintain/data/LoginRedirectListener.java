package com.quameren.emaintain.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.ui.LoginActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * OK button opens the login screen; any other result is ignored.
 */
final class LoginRedirectListener extends CommonDialog.ClickCallbackAdapter {

    final Context context;

    LoginRedirectListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(int what) {
        // RESULT_OK is the result for the OK button. context must be an Activity here, or the cast
        // throws.
        if (CommonDialog.RESULT_OK == what) {
            Activity activity = (Activity) context;
            Intent intent2Login = new Intent(context, LoginActivity.class);
            activity.startActivity(intent2Login);
        }
    }
}
