/*
 * Turns MonitorManager events into JourneyLogger actions. GPS status events start or stop GPS
 * collection and keep a running total of GPS-on time in the logger's package-private fields.
 * Travel events start or stop an automatic journey.
 */
package com.quameren.daq.sdk.core.journeylogging;

import android.widget.Toast;

import com.quameren.daq.flosdk.enums.JourneyStartStopType;
import com.quameren.daq.sdk.motion.MonitorManager;
import com.quameren.daq.sdk.util.ConnectivityState;
import com.quameren.daq.sdk.util.DebugLog;

import java.util.Date;

/**
 * GPS及行程自动检测回调
 */
class AutoGpsCallback implements MonitorManager.MonitorListener {

    final JourneyLogger journeyLogger;

    AutoGpsCallback(JourneyLogger jouneyLogger) {
        this.journeyLogger = jouneyLogger;

    }

    @Override
    public void onStatusChanged(int status) {

        // 1: 打开GPS, 2: 关闭GPS
        if (status == 1) {

            // If GPS is off at the system level, only a toast is shown, and no start time or count
            // is recorded.
            if (!ConnectivityState.isGpsEnabled()) {
                Toast.makeText(journeyLogger.service, "请先开启GPS", Toast.LENGTH_SHORT).show();
            } else {
                journeyLogger.gpsStartTime = System.currentTimeMillis();
                ++journeyLogger.gpsStartCount;
                DebugLog.log("GPS自动打开" + journeyLogger.gpsStartCount + "次，startTime:" + journeyLogger.timeFormat.format(new Date(journeyLogger.gpsStartTime)));
                journeyLogger.dataProvider.startGps();
            }


        } else if (status == 2) {

            journeyLogger.gpsEndTime = System.currentTimeMillis();

            // Adds this on-period to the total. For example, a start at 10,000 ms and an end at
            // 70,000 ms add 60,000 ms, which the log shows as 60s by integer division.
            journeyLogger.totalGpsTime = journeyLogger.totalGpsTime + (journeyLogger.gpsEndTime - journeyLogger.gpsStartTime);

            DebugLog.log("GPS自动关闭" + journeyLogger.gpsStartCount + "次，endTime:" + journeyLogger.timeFormat.format(new Date(journeyLogger.gpsEndTime)) + "; 总时间：" + (journeyLogger.totalGpsTime / 1000) + "s");

            journeyLogger.dataProvider.stopGps();
        }
    }

    @Override
    public void onTravelChanged(int status) {
        // 1: 行程开始, 2: 行程结束
        if (status == 1) {
            DebugLog.log("行程自动开启");
            // Both calls do nothing when their guards in JourneyLogger fail, for example a start
            // while a journey is already logging.
            journeyLogger.startJourney(JourneyStartStopType.AUTO);

        } else if (status == 2) {
            DebugLog.log("行程自动结束");
            journeyLogger.stopJourney(JourneyStartStopType.AUTO);
        }
    }
}
