/*
 * Empty abstract base that adds no behaviour to BroadcastReceiver.
 */
package com.f.core.broadcastReceivers;

import android.content.BroadcastReceiver;

public abstract class ServiceBroadCastReceiver extends BroadcastReceiver {
}
