/*
 * Starts a prepared Intent from the activity held by the given RedPackageCallback, so the launch
 * can be posted to a Handler and run after a delay.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;

class DelayedLaunchRunnable implements Runnable {

    final RedPackageCallback callback;
    final Intent intent;

    DelayedLaunchRunnable(RedPackageCallback callback, Intent intent) {
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public void run() {
        callback.activity.startActivity(intent);
    }

}
