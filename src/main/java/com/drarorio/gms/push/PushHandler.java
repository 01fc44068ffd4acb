/*
 * Starts and resets push registration. start stores the listener and sender ID in static fields of
 * PushHandlerService and then starts that service, which fetches the token and reports it back.
 * wipe deletes the instance ID on a background thread.
 */
package com.drarorio.gms.push;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class PushHandler {

    private final String LOG_TAG = "Dc/PushHandler";
    private static String senderId = "";

    /**
     * starts the push handler
     */
    @SuppressWarnings("WeakerAccess")
    public static void start(IPushHandler pushHandler, String senderId, Context context ) {
        // A null handler, sender ID or context makes start return without setting the service's
        // statics or starting anything.
        if ( pushHandler == null || senderId == null)
            return;
        if ( context == null ) {
            return;
        }

        // These statics must be set before startService, because the service reads them when it
        // fetches the token.
        PushHandlerService.pushHandler = pushHandler;
        PushHandlerService.senderId = senderId;
        Intent i = new Intent(context,PushHandlerService.class);
        try {
            context.startService(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static void wipe( final Context context ) {

        // deleteInstanceID does network I/O, so it runs on a new thread. An IOException is only
        // printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InstanceID.getInstance(context).deleteInstanceID();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
