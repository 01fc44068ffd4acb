/*
 * Static controls for journey recording: manual start and stop, live GPS readings, the current
 * journey id and time, automatic logging on or off, and the battery threshold. Each call reaches
 * the journey logger through the running CstService instance and does nothing, or returns 0, false
 * or "", when no instance exists. Manual start and stop also require a ready core and a logged-in
 * user, checked by CstTelematics. Automatic logging is stored in preferences under "isLog" and is
 * driven by cell scanning together with a delayed task on the GPS monitor hub, registered under id
 * 1005.
 */
package com.quameren.daq.sdk.interfaces;

import com.quameren.daq.sdk.motion.DelayedTaskScheduler;
import com.quameren.daq.sdk.callbacks.CstTelematicsListener;
import com.quameren.daq.flosdk.enums.JourneyStartStopType;
import com.quameren.daq.sdk.util.Logger2;
import com.quameren.daq.sdk.util.PreferenceUtil;
import com.quameren.daq.sdk.service.CstService;

/**
 * 负责管理行程记录
 */

public class CstJourneyLogApi {


    /**
     * Manually starts a journey
     */
    public static void startJourney(){
        // Requires a ready core and a logged-in user; otherwise the call does nothing.
        if (CstTelematics.checkServiceAndIsLogin()) {
            Logger2.debug("CstJourneyLogApi", "startJourney called");
            if (CstService.getServiceInstance() != null) {
                CstService.getServiceInstance().startLogging();
            }
        }
    }

    /**
     * Manually stops a running journey
     */
    public static void stopJourney(){
        if (CstTelematics.checkServiceAndIsLogin()) {
            Logger2.debug("CstJourneyLogApi", "stopJourney called");
            if (CstService.getServiceInstance() != null) {
                // A stop made through this method is marked MANUAL, unlike the AUTO stop used when
                // automatic logging is turned off.
                CstService.getServiceInstance().stopLogging(JourneyStartStopType.MANUAL);
            }
        }
    }

    /**
     * 设置数据监听器
     */

    public static void setTelemetryListener(CstTelematicsListener listener){
        // If the service is not running, the listener is not stored anywhere.
        if (CstService.getServiceInstance() != null) {
            CstService.getServiceInstance().getCore().setTelematicsListener(listener);
        }
    }


    /**
     * Returns 0 with no service, so a 0 result cannot tell a stopped service apart from a real
     * zero reading; the same holds for the getters below.
     */
    public static double getSpeed(){
        if (CstService.getServiceInstance() != null) {
            return CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().getGpsProvider().getSpeed();
        } else{
            return 0;
        }
    }

    public static double getDistance(){
        if (CstService.getServiceInstance() != null) {
            return CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().getGpsProvider().getDistance();
        }else{
            return 0;
        }
    }

    public static double getMaxSpeed(){
        if (CstService.getServiceInstance() != null) {
            return CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().getGpsProvider().getMaxSpeed();
        } else{
            return 0;
        }
    }

    public static long getJourneyStartTime(){
        if (CstService.getServiceInstance() != null) {
            return CstService.getServiceInstance().getCore().getJourneyLogger().getJourneyStartTime();
        } else{
            return 0;
        }
    }

    /**
     * @return journey Logging State flag
     */
    public static boolean isLogging(){
        if (CstService.getServiceInstance() != null) {
            return CstService.getServiceInstance().getCore().getJourneyLogger().isLogging();
        } else{
            return false;
        }
    }

    /**
     * @return current Journey ID. "" if the service is not running
     */
    public static String getCurrentjourneyId(){
        if (CstService.getServiceInstance() != null) {
            return CstService.getServiceInstance().getCore().getJourneyLogger().getJourneyId();
        } else{
            return "";
        }
    }

    /**
     * 自动记录行程控制
     *
     */
    public static void setLog(Boolean isLog){
        // The setting is changed only while no journey is being recorded; during a journey the
        // call has no effect.
        if ((CstService.getServiceInstance() != null) && !CstService.getServiceInstance().getCore().getJourneyLogger().isLogging()) {
            if (isLog){
                // The setting is persisted as "1" to enable and "0" to disable, under the key
                // isLog.
                PreferenceUtil.putString(CstService.getServiceInstance(),"isLog","1");
                CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().startCellScan();
                // The task is registered under id 1005, the same id that is cancelled when
                // automatic logging is turned off.
                DelayedTaskScheduler.getInstance().schedule(CstService.getServiceInstance().getCore().getJourneyLogger().getGpsMonitor().getHub(), 1005, 4000);
            }else {
                PreferenceUtil.putString(CstService.getServiceInstance(),"isLog","0");
                // A journey in progress is ended as an AUTO stop; otherwise GPS is turned off if
                // cell scanning is active.
                if (CstService.getServiceInstance().getCore().getJourneyLogger().isLogging()) {
                    CstService.getServiceInstance().getCore().getJourneyLogger().stopJourney(JourneyStartStopType.AUTO);
                } else if (CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().isCellScanning()) {
                    CstService.getServiceInstance().getCore().getJourneyLogger().getGpsMonitor().disableGps();
                }
                // Teardown happens in order: the delayed task is cancelled, cell scanning stops,
                // then the hub history is cleared.
                DelayedTaskScheduler.getInstance().cancel(1005);
                CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().stopCellScan();
                                CstService.getServiceInstance().getCore().getJourneyLogger().getGpsMonitor().getHub().clearHistory();
            }
        }
    }

    /**
     * 允许记录行程最低电量控制
     *
     */
    public static void setBatteryThreshold(int threshold){
        if (CstService.getServiceInstance() != null) {
            // The threshold goes to resetDeviceState; without a running service it is not applied.
            CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().resetDeviceState(threshold);
        }
    }
}
