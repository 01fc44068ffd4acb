/*
 * Dialog callback that, on the OK result, starts LoginActivity for a result under the stored
 * requestCode. Any other result is ignored.
 */
package com.quameren.emaintain.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quameren.emaintain.ui.LoginActivity;
import com.quameren.emaintain.ui.dialog.CommonDialog;

final class LoginForResultListener extends CommonDialog.ClickCallbackAdapter {

    final Context context;
    /**
     * Handed unchanged to startActivityForResult. The calling Activity gets it back in
     * onActivityResult, where it can match the login outcome.
     */
    final int requestCode;

    LoginForResultListener(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(int what) {
        // RESULT_OK is the OK button; context must be an Activity for startActivityForResult.
        if (CommonDialog.RESULT_OK == what) {
            Activity activity = (Activity) context;
            Intent intent2Login = new Intent(context, LoginActivity.class);
            activity.startActivityForResult(intent2Login, requestCode);
        }
    }
}
