/*
 * Callback receiving the reason, connection state, action group and original broadcast from
 * ConnectivityBroadcastReceiver.
 */
package com.f.core.broadcastReceivers;

import android.content.Intent;

public interface ConnectivityListener {
    void onNetworkChanged(String reason, boolean wasConnected, ConnectivityBroadcastReceiver.ActionGroup connectionType, Intent intent);
}
