/*
 * Tracks whether GPS locations keep arriving and reports gains and losses to a listener. Each
 * location records its wall-clock time and reports status 1 on the first one after a loss. A task
 * repeating every 4 s on the shared scheduler reports status 2 once no location has come for more
 * than 20 s.
 */
package com.quameren.daq.sdk.motion;

import android.location.Location;
import android.util.Log;

public class GpsAnalyzer implements DelayedTaskScheduler.ScheduledTask {
    private final static int HAS_GPS_SIGNAL_TASK = 1001;
    private boolean hasFix;
    private long lastFixTime;
    private GpsListener listener;

    //status 1：获取到GPS信号；2：GPS信号丢失
    public interface GpsListener{
        void onGpsStatus(int status);
    }

    public void startMonitoring(){
        DelayedTaskScheduler.getInstance().schedule(this,HAS_GPS_SIGNAL_TASK,4000);
    }

    public void stopMonitoring(){
        DelayedTaskScheduler.getInstance().cancel(HAS_GPS_SIGNAL_TASK);
    }

    @Override
    public void onTimeout(int taskId) {
        if(HAS_GPS_SIGNAL_TASK == taskId){
            checkTimeout();
        }
    }

    public void onLocation(Location fix) {
        Log.d("GpsAnalyze","Location : "+fix.toString());
        lastFixTime = System.currentTimeMillis();
        if(!hasFix){
            hasFix = true;
            if(null != listener){
                listener.onGpsStatus(1);
            }
        }
    }

    private void checkTimeout() {
        long now = System.currentTimeMillis();
        long delt = now - lastFixTime;
        // A loss is reported only after a gain, so no status 2 is sent before the first location.
        // Example: last location at 0 s and a check at 24 s give 24 000 ms, over the limit.
        if (delt > 1000 * 20 && hasFix) {
            hasFix = false;
            if(null != listener){
                listener.onGpsStatus(2);
            }
        }
    }

    public void setListener(GpsListener listener){
        this.listener = listener;
    }

}
