/*
 * Watches Wi-Fi network-state and Bluetooth ACL-connection broadcasts through one shared receiver
 * instance and forwards qualifying events to a single ConnectivityListener. register creates the
 * instance on first use, points it at the latest service, registers it for both actions and
 * replaces the listener. unregister detaches it from the service but keeps the instance for reuse.
 * onReceive filters each broadcast on the service preferences and, for Bluetooth, on the device
 * class. It then reports either the active network's type and connection state or a "no_network"
 * reason, together with the action group.
 */
package com.f.core.broadcastReceivers;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.core.service.CoreService;

/**
 * Broadcast Receiver to detect changes in network state
 *
 */

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {
    private static String logTag = "Dc/ConnectivityBroadcastReceiver";
    /**
     * Single shared receiver, created by the first register call that gets non-null arguments and
     * never cleared, so later registrations reuse it.
     */
    private static ConnectivityBroadcastReceiver instance;
    /**
     * Replaced on every successful register call, so it refers to the service given most recently.
     */
    private CoreService service;
    /**
     * Only one listener is held: each register call overwrites the previous one, and
     * notifyListener skips notification while it is null.
     */
    private ConnectivityListener listener;

    /**
     * GROUP_UNDETECTED comes from actions other than the two registered ones; onReceive only
     * notifies for those two, so listeners receive GROUP_BLUETOOTH or GROUP_WIFI in practice.
     */
    public enum ActionGroup {GROUP_BLUETOOTH, GROUP_WIFI, GROUP_UNDETECTED}

    private ConnectivityBroadcastReceiver(CoreService service) {
        this.service = service;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Read before the action is examined; it only matters when a notification is sent, where
        // null means there is no active network.
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (FileLogger.isEnabled()){
            FileLogger.verbose(logTag, "AC-108 Received intent " + intent.getAction());
        }
        // Becomes true only for a Wi-Fi state change while the nag flag is on, or for a Bluetooth
        // connection of an audio-type device while the trial flag is on; every other case ends
        // without notifying.
        boolean signal = false;

        if (intent == null) {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose(logTag, "AC-108 Ignored Null Broadcast");
            }
        } else if (service == null) {
            if (FileLogger.isEnabled()) {
                FileLogger.verbose(logTag, "AC-108 Null service in broadcast receiver");
            }
        } else {
            if(service.getPreferences() == null){
                if (FileLogger.isEnabled()) {
                    FileLogger.verbose(logTag, "AC-108 Null Preferences in broadcast receiver");
                }
            } else {
            String act = intent.getAction();
            if (act.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION) && service.getPreferences().isNagDisplayed()) {
                if (FileLogger.isEnabled()) {
                    FileLogger.verbose(logTag, "AC-108 Wifi Switch detected");
                }
                signal = true;
            } else if (act.equals(BluetoothDevice.ACTION_ACL_CONNECTED) && service.getPreferences().isTrialActive()) {
                if (FileLogger.isEnabled()) {
                    FileLogger.verbose(logTag, "AC-108 BT switch detected");
                }
                // A Bluetooth connection counts only if the device passes isAudioDevice, and any
                // failure there yields false and suppresses the notification.
                signal = isAudioDevice(intent);
            } else {
                if (FileLogger.isEnabled()) {
                    FileLogger.verbose(logTag, "AC-108 Unrecognized or disabled action " + act);
                }
            }
            }
        }

        if (signal) {
            if (activeInfo == null) {
                //If it's in one of the 2 groups, and there are no networks, notify "no connections"
                ActionGroup selectedGroup;
                if(intent != null)
                    selectedGroup = groupForAction(intent.getAction());
                else
                    selectedGroup = ActionGroup.GROUP_UNDETECTED;
                if (FileLogger.isEnabled()) {
                    FileLogger.verbose(logTag, "AC-108 No-network switch. Selected action group is " + selectedGroup);
                }
                // Example: an audio headset connects while no network is active, so the listener
                // gets reason "no_network", connected false and GROUP_BLUETOOTH.
                notifyListener("no_network", false, selectedGroup,intent);
            } else {
                ActionGroup group;
                if(intent != null)
                    group = groupForAction(intent.getAction());
                else
                    group = ActionGroup.GROUP_UNDETECTED;
                // Reports the currently active network's type name and whether it is connected or
                // connecting, not the state carried in the broadcast itself.
                notifyListener(activeInfo.getTypeName(),
                        activeInfo.isConnectedOrConnecting(),
                        group,
                        intent);
            }
        }
    }

    private static ActionGroup groupForAction(String action) {
        if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED))
            return ActionGroup.GROUP_BLUETOOTH;
        else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            return ActionGroup.GROUP_WIFI;
        else
            return ActionGroup.GROUP_UNDETECTED;

    }

    //checks whether the connected Bluetooth device is a rendering/audio device
    private boolean isAudioDevice(Intent intent) {
        // Defaults to false, which is also the result whenever reading the device or its class
        // throws, for example when the intent lacks the device extra.
        boolean isAudioDevice = false;

        try{
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);


            // A device advertising the rendering service counts as audio outright; otherwise its
            // device class decides.
            if(!bluetoothDevice.getBluetoothClass().hasService(BluetoothClass.Service.RENDER)){
                switch (bluetoothDevice.getBluetoothClass().getDeviceClass()){
                    case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                    case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
                    case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
                        isAudioDevice = true;
                        break;
                    default:
                        // A device class of zero is also treated as audio, so such devices still
                        // trigger a notification.
                        if (bluetoothDevice.getBluetoothClass().getDeviceClass() == 0) {
                            isAudioDevice = true;
                        } else {
                            isAudioDevice = false;
                        }
                        break;
                }
            } else {
                isAudioDevice = true;
            }

        }catch (Throwable t){
        }

        return isAudioDevice;
    }

    private void notifyListener(String reason,
                                boolean isNetworkConnected,
                                ActionGroup actionGroup,
                                Intent intent) {
        // Without a listener the event is dropped silently, including its log line.
        if (listener != null) {
            FileLogger.info(logTag,"Network: " + actionGroup.name() + " is: "
                    + ((isNetworkConnected) ? "Connected" : "Not connected"));
            listener.onNetworkChanged(reason, isNetworkConnected, actionGroup, intent);
        }
    }

    /**
     * Register a connectivity receiver to a watcher
     *
     * @param service  The service that holds the watcher
     * @param watcher  The watcher that needs to be notified
     */
    public static void register(CoreService service, ConnectivityListener watcher) {
        // Both arguments are required; on null the problem is logged and reported, and nothing is
        // registered or changed.
        if (service == null || watcher == null) {
            reportNullParameter();
            return;
        }

        // The receiver is created once with the first service. Later calls reuse it with the
        // service they are given.
        if (instance == null) {
            if (service == null) {
                reportNullParameter();
            } else
                instance = new ConnectivityBroadcastReceiver(service);
        }
        instance.service = service;

        // The receiver listens only for these two actions, matching the branches onReceive
        // handles.
        IntentFilter i = new IntentFilter();
        i.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        i.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

        service.registerReceiver(instance, i);
        instance.listener = watcher;
    }

    /**
     * Unregisters the connectivity receiver
     *
     * @param service The service that holds the receivers
     */
    public static void unregister(CoreService service) {
        if (service == null) {
            reportNullParameter();
            return;
        }
        if (instance != null) {
            // Failures, such as unregistering a receiver that is not currently registered, are
            // swallowed. The instance and listener stay set, so a later register reuses them.
            try {
                service.unregisterReceiver(instance);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * The exception is created only to carry a stack trace into the log and the bug report; it is
     * never thrown, so callers just return afterwards.
     */
    private static void reportNullParameter() {
        RuntimeException noParams = new RuntimeException("Null Service/watcher in connectivityReceiver");
        FileLogger.error(logTag, "A null parameter was passed to the connectivity receiver", noParams);
        BugReporter.logException(noParams);
    }
}
