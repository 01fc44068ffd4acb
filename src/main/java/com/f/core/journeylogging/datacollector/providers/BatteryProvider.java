/*
 * Logs battery charge while journey logging runs. Registering attaches a receiver for
 * battery-changed broadcasts, and each broadcast becomes a BATTERY_LEVEL entry holding a
 * percentage plus the raw level and scale. An atomic flag tracks whether the receiver is attached,
 * so deregistering twice, or before registering, does nothing.
 */
package com.f.core.journeylogging.datacollector.providers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.f.core.diagnostics.FileLogger;
import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.f.core.journeylogging.datacollector.SensorProvider;
import com.drarorio.logging.LogEntry;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BatteryProvider extends SensorProvider {

    private final String LOG_TAG = "Dc/BatteryProvider";

    /**
     * Set only after registerReceiver returns, and cleared after an unregister attempt even when
     * that attempt failed.
     */
    private AtomicBoolean registered;
    private final BatteryReceiver receiver;

    public BatteryProvider(final SensorDataCollector dataCollector) {
        super(dataCollector);
        this.registered = new AtomicBoolean(false);
        this.receiver = new BatteryReceiver();
    }

    @Override
    public final void deRegisterSensorListeners() {
        if (this.registered.get()) {
            try {
                this.service.unregisterReceiver(this.receiver);
            } catch (Exception e) {
                FileLogger.error(LOG_TAG, "Error unregistering batteryreceiver", e);
            }
            this.registered.set(false);
        }
    }

    @Override
    public final void registerSensorListeners() {
        this.service.registerReceiver(this.receiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
        this.registered.set(true);
    }

    private final class BatteryReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            final int chargeLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            final int chargeScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The percentage uses integer division and is -1 when either extra is missing or the
            // scale is zero. For example, level 3 with scale 4 gives 300/4 = 75, and level 45 with
            // scale 100 gives 45.
            final int calculatedChargePercentage = (chargeLevel >= 0 && chargeScale > 0) ? ((chargeLevel * 100) / chargeScale) : -1;
            BatteryProvider.this.log(new LogEntry(getTimeStamp(), LogEntry.EntryType.BATTERY_LEVEL, calculatedChargePercentage, chargeLevel, chargeScale));
        }
    }
}
