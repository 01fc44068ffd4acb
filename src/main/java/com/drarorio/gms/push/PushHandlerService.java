/*
 * Fetches a GCM registration token for the static senderId and hands it to the static pushHandler,
 * both set by PushHandler.start. A fetch runs each time the service is started and each time a
 * token refresh is reported, and each fetch gets its own thread.
 */
package com.drarorio.gms.push;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.InstanceIDListenerService;

import java.io.IOException;

public class PushHandlerService extends InstanceIDListenerService {
    private static final String LOG_TAG = "PushHandlerService";

    public static String senderId;
    public static IPushHandler pushHandler = null;

    public PushHandlerService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass's return value is kept, so its restart behaviour still applies. The token
        // fetch runs in addition to it.
        int iReturn = super.onStartCommand(intent, flags, startId);
        refreshTokenNow();
        return iReturn;
    }

    private void refreshTokenNow() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String instanceID = InstanceID.getInstance(PushHandlerService.this).getId();
                String registrationID = null;
                try {
                    // getToken does network I/O. On an IOException registrationID stays null, and
                    // that null is still passed to the handler.
                    registrationID = InstanceID.getInstance(PushHandlerService.this).getToken(senderId, "GCM");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // the token itself is not written to the log
                Log.e(LOG_TAG, "RegistrationID received: " + (registrationID != null) + " instanceID: " + instanceID);
                // The handler is called on the worker thread, not on the main thread.
                if (pushHandler != null){
                    pushHandler.onRegistrationId(registrationID);
                }
            }
        }).start();
    }

    @Override

    public void onTokenRefresh() {
        refreshTokenNow();
    }

}
