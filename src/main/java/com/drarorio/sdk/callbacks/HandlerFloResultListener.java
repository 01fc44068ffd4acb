package com.drarorio.sdk.callbacks;

import android.os.Handler;

import com.drarorio.sdk.exceptions.FloException;

/**
 * Wraps a FloResultListener so that its callbacks are posted to a Handler created on the
 * thread that constructed this wrapper.
 */
public class HandlerFloResultListener implements FloResultListener {

    final Handler handler;
    FloResultListener listener;

    public HandlerFloResultListener(FloResultListener l) {
        // The no-argument Handler binds to the constructing thread's Looper, so construct only on
        // a thread that has one.
        handler = new Handler();
        listener = l;
    }

    @Override
    public void onSuccess() {
        // The listener runs later on the handler's thread, not the caller's.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    @Override
    public void onFailure(final FloException ex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(ex);
            }
        });
    }
}
