/*
 * Runs a background thread that broadcasts the widget provider's update-all action once a minute
 * while the service lives. The loop starts from onStart, which the default onStartCommand calls,
 * and stops when onDestroy interrupts it.
 */
package com.quameren.emaintain.ui.widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.quameren.emaintain.utils.LogUtil;

public class AppWidgetService extends Service {
    private static final String TAG = AppWidgetService.class.getSimpleName();

    /**
     * Milliseconds between broadcasts: 1 × 60 × 1000 = 60000, one minute.
     */
    private static final int UPDATE_INTERVAL = 1 * 60 * 1000;

    private Context context;

    private UpdateThread updateThread;

    @Override
    public void onCreate() {
        LogUtil.info(TAG, "--===>onCreate");
        super.onCreate();
        // Kept for the worker thread, which sends its broadcasts after onCreate has returned.
        context = getApplicationContext();
    }

    private void startUpdateThread() {
        // A repeated start while the thread runs keeps the existing thread, so only one loop
        // broadcasts.
        if (updateThread == null || updateThread.isInterrupted()) {
            updateThread = new UpdateThread();
            updateThread.start();
        }
    }

    private void stopUpdateThread() {
        if (updateThread != null) {
            updateThread.interrupt();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.debug(TAG, "---====>onStartCommand");
        super.onStartCommand(intent, flags, startId);
        // If the process is killed, the system restarts the service and delivers the last intent
        // again, which starts the loop again through onStart.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        LogUtil.info(TAG, "--===>onStart");
        super.onStart(intent, startId);
        startUpdateThread();
    }

    @Override
    public void onDestroy() {
        LogUtil.debug(TAG, "---====>onDestroy");
        stopUpdateThread();
        super.onDestroy();
    }

    // Broadcasts a widget refresh once per interval until interrupted
    private class UpdateThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                while (true) {
                    Intent intent = new Intent(IAppWidgetProvider.ACTION_UPDATE_ALL);
                    context.sendBroadcast(intent);
                    // The broadcast goes out before the first sleep, so widgets refresh as soon as
                    // the thread starts. An interrupt during the sleep throws and ends the loop.
                    Thread.sleep(UPDATE_INTERVAL);
                }
            } catch (InterruptedException e) {
                LogUtil.error(TAG, e);
            }
        }
    }
}
