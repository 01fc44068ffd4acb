/*
 * Marks every received broadcast's result as RESULT_OK, which ordered broadcasts can read, and
 * does nothing else.
 */
package com.f.core.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        setResultCode(Activity.RESULT_OK);
    }
}
