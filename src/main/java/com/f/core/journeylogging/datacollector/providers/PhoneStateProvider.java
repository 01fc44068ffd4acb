/*
 * Records telephone call-state changes during journey logging. A PhoneStateListener subclass holds
 * the TelephonyManager obtained from the context. Registering asks it for call-state callbacks,
 * and deregistering passes LISTEN_NONE to stop them. Each callback is mapped to a CallState name
 * and logged as a call-state entry.
 */
package com.f.core.journeylogging.datacollector.providers;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.f.core.journeylogging.datacollector.SensorDataCollector;
import com.f.core.journeylogging.datacollector.SensorProvider;
import com.drarorio.logging.LogEntry;

public final class PhoneStateProvider extends SensorProvider {

    private final PhoneStateMonitor phoneStateListener;

    public PhoneStateProvider(final Context context, final SensorDataCollector dataCollector) {
        super(dataCollector);
        this.phoneStateListener = new PhoneStateMonitor(context);
    }

    @Override
    public final void registerSensorListeners() {
        phoneStateListener.startListening();
    }

    @Override
    public final void deRegisterSensorListeners() {
        phoneStateListener.stopListening();
    }

    /**
     * These names are written into the log; toString gives the constant name, for example
     * OFF_HOOK.
     */
    public enum CallState {
        IDLE, RINGING, OFF_HOOK
    }

    private final class PhoneStateMonitor extends PhoneStateListener {

        private TelephonyManager telephonyManager;

        public PhoneStateMonitor(final Context context) {
            // Looked up once at construction, so the same manager serves every start and stop.
            this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        public final void startListening() {
            // Listens for call-state events only.
            telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        }

        public final void stopListening() {
            // LISTEN_NONE stops all callbacks to this listener.
            telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
        }

        @Override
        public final void onCallStateChanged(final int state, final String incomingNumber) {
            // Maps the platform constants to CallState; for example, CALL_STATE_OFFHOOK logs
            // "OFF_HOOK". Any other state value logs nothing, and the incoming number is not
            // recorded.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    PhoneStateProvider.this.log(LogEntry.callState(PhoneStateProvider.this.getTimeStamp(), CallState.IDLE.toString()));
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    PhoneStateProvider.this.log(LogEntry.callState(PhoneStateProvider.this.getTimeStamp(), CallState.OFF_HOOK.toString()));
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    PhoneStateProvider.this.log(LogEntry.callState(PhoneStateProvider.this.getTimeStamp(), CallState.RINGING.toString()));
                    break;
                default:
                    break;
            }
        }
    }
}
