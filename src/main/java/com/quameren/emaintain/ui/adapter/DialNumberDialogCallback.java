/*
 * Dialog callback that opens the phone dialer with the stored tel URI once the user confirms. It
 * uses the owning response handler's activity to start the dialer.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Intent;
import android.net.Uri;

import com.quameren.emaintain.ui.dialog.CommonDialog;

/**
 * 拨打电话回调.
 */
class DialNumberDialogCallback extends CommonDialog.ClickCallbackAdapter {


    final ServiceTelResponseHandler owner;
    final String telUri;

    DialNumberDialogCallback(ServiceTelResponseHandler owner, String telUri) {
        this.owner = owner;
        this.telUri = telUri;
    }

    @Override
    public void onResult(int result) {
        // Only RESULT_OK acts; any other result, such as cancel, does nothing.
        switch (result) {
            case CommonDialog.RESULT_OK:
                // ACTION_DIAL only fills in the number; the user still has to place the call.
                owner.activity.startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse(telUri)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                break;
        }
    }

}
