package com.drarorio.core.powermanagement.heartbeat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.f.core.CoreSession;
import com.f.core.broadcastReceivers.WakeUpWatcher;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.push.PushMessage;
import com.f.core.push.PushType;

/**
 * Receives heartbeat-ping pushes and alarm wake-ups. Either one starts a heartbeat transaction,
 * and the transaction's result decides when the next wake-up fires.
 */
public class HeartBeatManager extends BroadcastReceiver implements WakeUpWatcher{
    /**
     * The different ways that heartbeats can be triggered.
     */

    public enum HeartbeatTrigger{
        /**
         * The alarm manager woke up the SDK.
         */
        ALARM_MANAGER,
        /**
         * The back end sent the SDK a push notification. This is a specific notification
         * not a pass through push
         */
        PUSH,
        /**
         * This is the first time that this heartbeat has been called. It is only triggered on
         * startup.
         */
        INITIAL_HEARTBEAT
    };
    CoreSession sdk;

    public HeartBeatManager(CoreSession session){
        this.sdk = session;
        try{
            FileLogger.verbose("Dc/HeartBeatManager","push receiver prep");
            Context ctx = session.getCoreService();

            IntentFilter receiverFilter = new IntentFilter();
            // The sender must hold this permission, and the category limits delivery to this app's
            // package. If registration fails, it is only logged, so the initial heartbeat below
            // still runs.
            String receiverPermission = "com.google.android.c2dm.permission.SEND";
            receiverFilter.addAction("com.google.android.c2dm.intent.RECEIVE");
            receiverFilter.addCategory(ctx.getPackageName());
            ctx.registerReceiver(this, receiverFilter, receiverPermission, null);
            FileLogger.verbose("Dc/HeartBeatManager","Registered receiver for push " + ctx.getPackageName());
        }catch(Exception ex){
            FileLogger.verbose("Dc/HeartBeatManager","Failed to prepare push receiver",ex);
        }
        //Do an initial heartbeat at startup.
        this.triggerHeartbeat(HeartbeatTrigger.INITIAL_HEARTBEAT);
    }

    /**
     * Field initializers run before the constructor body, so this is set before the initial
     * heartbeat uses it. Moving the assignment below that call would hand the transaction a null
     * callback.
     */
    HeartBeatTransaction.HeartBeatResultCallback resultCallback = new HeartBeatResultHandler(this);

    @Override
    public final void onWakeUp() {
        this.triggerHeartbeat(HeartbeatTrigger.ALARM_MANAGER);
    }

    private void triggerHeartbeat(HeartbeatTrigger trigger)
    {
        FileLogger.verbose("Dc/HeartBeatManager", "HeartBeat Triggered by " + trigger.toString());

        try{
            HeartBeatTransaction hrtTrans = new HeartBeatTransaction(resultCallback,
                    sdk.getCoreApi().getServiceApiClient(),
                    sdk.getAccountId(),
                    sdk.getImei(),
                    AndroidUtils.getBrand(),
                    AndroidUtils.getModel(),
                    AndroidUtils.getOsRelease(),
                    sdk.getVersionName(),
                    sdk.getCoreService().getSDKVersion());
            sdk.getCoreApi().getEventTrackingApiClient().runAsyncTransaction(hrtTrans);
        }catch(Exception ex){
            // If building or queueing the transaction fails, the wake-up is re-armed with the
            // stored interval so heartbeats keep coming.
            FileLogger.verbose("Dc/HeartBeatManager", "Failed to heartbeat, re-registering with previous settings.", ex);
            this.reregister();

        }
    }

    /**
     * Registers the app for heartbeats: the wake-ups are armed with the interval set in the
     * preferences.
     */
    public final void register(String packageName) {
        FileLogger.verbose("Dc/HeartBeatManager", "Registering " + packageName + " for heartbeats");
        this.reregister();
    }

    /**
     * Re-registers for heartbeats with the existing interval, as set in the preferences.
     */
    final void reregister(){
        // The task reads the interval from the preferences when it runs, not when it is posted.
        AndroidUtils.runOnMainThread(this.sdk.getCoreService(), new HeartBeatRegisterTask(this));
    }

    /**
     * Intercept Push notifications for the heartbeat ping, but ignore passthroughs.
     */

    @Override
    public void onReceive(Context context, Intent intent)
    {
        final HeartbeatTrigger ht = HeartbeatTrigger.PUSH;
        PushMessage msgObj = new PushMessage(null, null, intent);
        boolean isHbPingMsg = false;

        // A message counts as a ping if any of its types is HEARTBEAT_PING. All other pushes are
        // ignored.
        for (PushType type : msgObj.getTypes()) {
            if (type == PushType.HEARTBEAT_PING) {
                isHbPingMsg = true;
                break;
            }
        }

        if(isHbPingMsg) {
            this.triggerHeartbeat(ht);
        } else {
            FileLogger.verbose("Dc/HeartBeatManager", "Pass-through push message ignored " + ht.toString());
        }

    }

    /**
     * Saves a registration ID for push notifications once gained.
     */
    public final void storeRegistrationId(String notificationRegId) {
        HeartBeatRegistrationManager.startRegistration(notificationRegId, this.sdk);
    }
}
