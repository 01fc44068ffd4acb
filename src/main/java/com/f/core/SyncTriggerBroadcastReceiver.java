/*
 * Listens for WiFi network-state broadcasts and asks the core service to sync when the active
 * network is WiFi and connected or connecting, at most once per eight hours. register creates one
 * shared instance, points it at the latest service and subscribes it to the WiFi state action.
 * onReceive filters each broadcast and logs diagnostics, then calls shouldHonorTrigger, which
 * reads and writes the last trigger time in the persistent cache.
 */
package com.f.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.f.core.diagnostics.FileLogger;
import com.f.core.storage2.PersistentCacheManager;
import com.core.service.CoreService;

public class SyncTriggerBroadcastReceiver extends BroadcastReceiver{
    private static String TAG = "Dc/SyncTriggerBroadcastReceiver";
    /**
     * Used only as the persistent cache key for the last honored trigger time, not as a broadcast
     * action.
     */
    private static String SYNC_TRIGGER_ACTION = "com.drarorio.flo.sync_trigger_latest";

    private static SyncTriggerBroadcastReceiver instance;
    private CoreService service;
    /**
     * Epoch milliseconds of the last honored trigger, where zero means none is known; each check
     * reloads it from the cache.
     */
    private long lastTriggerTime = 0;


    private SyncTriggerBroadcastReceiver(CoreService service) { this.service = service; }


    public enum ActionGroup {
        GROUP_WIFI,
        GROUP_UNDETECTED
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

         // Without an active network there is nothing to test, so the broadcast is dropped.
         if (networkInfo != null && intent != null) {

             ActionGroup actionGroup;
             // Only the WiFi network-state action maps to GROUP_WIFI, and any other action is
             // rejected below.
             if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
                 actionGroup = ActionGroup.GROUP_WIFI;
             else
                 actionGroup = ActionGroup.GROUP_UNDETECTED;

             /* The only info we really care for */
             String nwname = networkInfo.getTypeName();
             boolean connectedOrConnecting = networkInfo.isConnectedOrConnecting();

            /* The rest is only for diagnostic purposes */
            String diagnosticInfo = "";
            // The diagnostic extras are optional. If the network info extra is missing, the call
            // on it throws and is logged, and diagnosticInfo stays empty without changing the
            // decision.
            try {
                NetworkInfo diagInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                NetworkInfo.DetailedState detailedState = diagInfo.getDetailedState();
                String extrainfo = diagInfo.getExtraInfo();
                String reason = diagInfo.getReason();
                String bssid = intent.getStringExtra(WifiManager.EXTRA_BSSID);
                diagnosticInfo = "ds: " + detailedState + " ei:" + extrainfo + " er:" + reason + " bssid:" + bssid;
            }
            catch (Throwable t){
                FileLogger.verbose(TAG, "FLO-650 error ", t);
            }

            /*
             * Only a connected or connecting WiFi network reported by a WiFi state change triggers a sync.
             */

            if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI || !connectedOrConnecting || actionGroup != ActionGroup.GROUP_WIFI) {
                /* ignored */
                FileLogger.verbose(TAG, "FLO-650 ignored sync trigger details name: " + nwname
                        + " connectedOConnecting " + connectedOrConnecting
                        + " actiongroup " + actionGroup
                        + " diags" + diagnosticInfo);
                // Rejected broadcasts never reach the rate check, so they leave the stored trigger
                // time untouched.
                return;
            }

            /* honor */
             FileLogger.verbose(TAG, "FLO-650 honored sync trigger details name: " + nwname
                     + " connectedOConnecting " + connectedOrConnecting
                     + " actiongroup " + actionGroup
                     + " diags " + diagnosticInfo);

            if (shouldHonorTrigger()) {
                if(service!=null)
                    service.triggerSync();
            }

        }

    }

    /**
     * Example: a stored time of 0 honors at once; with a stored time T, a trigger is honored only
     * if now minus T exceeds 28,800,000 ms (8 × 60 × 60 × 1000), so T + 28,800,001 passes but T +
     * 28,800,000 does not.
     */
    private boolean shouldHonorTrigger(){

        boolean honor = false;
        long currentTime = System.currentTimeMillis();

        try{
            // If the cache read or the cast to Long throws, the failure is logged and the
            // in-memory time from the previous check is used.
            this.lastTriggerTime = (Long) PersistentCacheManager.getCacheFor(service.getCore()).get(SYNC_TRIGGER_ACTION, Integer.valueOf(0));
        }
        catch (Exception e){
            FileLogger.verbose(TAG, "Failed to retrieve last sync trigger time");
        }

        if(this.lastTriggerTime == 0){
            honor = true;
            this.lastTriggerTime = currentTime;
            FileLogger.verbose(TAG, "FLO-650 First SyncTrigger, honoring");
        }
        else {
            // at most one sync trigger every 8 hours
            if (currentTime - this.lastTriggerTime > 1000 * 60 * 60 * 8) {
                honor = true;
                this.lastTriggerTime = currentTime;
                FileLogger.verbose(TAG, "FLO-650 Waited long enough, honoring");

                // A failed write is only logged, and the sync still proceeds.
                try{
                    PersistentCacheManager.getCacheFor(service.getCore()).put(SYNC_TRIGGER_ACTION, this.lastTriggerTime);
                }
                catch (Exception e){
                    FileLogger.verbose(TAG, "Failed to store last sync trigger time");
                }
            } else {
                FileLogger.verbose(TAG, "FLO-650 rapid switches, not honoring");
            }
        }
        return honor;

    }



    /**
     * A null service is ignored. The instance is created once, then repointed at the newest
     * service before it is registered with it.
     */
    public static void register(CoreService service){

        if(service != null) {
            if (instance == null) {
                if (service != null) {
                    instance = new SyncTriggerBroadcastReceiver(service);
                }
            }
            instance.service = service;

            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            service.registerReceiver(instance, filter);
        }
    }

    /**
     * The shared instance and its service reference are kept, so a later register reuses them.
     */
    public static void unregister(CoreService service){
        if (service != null && instance != null) {
            service.unregisterReceiver(instance);
        }

    }
}
