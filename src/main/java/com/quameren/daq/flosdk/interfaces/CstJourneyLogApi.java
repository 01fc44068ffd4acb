package com.quameren.daq.flosdk.interfaces;

import com.quameren.daq.flosdk.callbacks.CstTelematicsListener;
import com.quameren.daq.flosdk.concurrency.AtomicCollectorState;
import com.quameren.daq.sdk.entity.CstTelemetry;
import com.quameren.daq.flosdk.enums.CollectorState;
import com.drarorio.sdk.callbacks.FloTelematicsListener;
import com.drarorio.sdk.enums.FloLoggingState;
import com.drarorio.sdk.enums.FloPreferenceKey;
import com.drarorio.sdk.exceptions.FloInvalidParameterException;
import com.drarorio.sdk.exceptions.FloInvalidStateException;
import com.drarorio.sdk.exceptions.FloUnknownException;
import com.drarorio.sdk.interfaces.FloDataSyncApi;
import com.drarorio.sdk.interfaces.FloJourneyLoggingApi;
import com.drarorio.sdk.interfaces.FloPowerApi;
import com.drarorio.sdk.interfaces.FloUserApi;
import com.drarorio.sdk.wrappers.FloTelemetry;

public class CstJourneyLogApi {
    private static final String TAG = "CstJourneyLogApi";

    public static void startJourney() {
        try {
            FloJourneyLoggingApi.startLogging();
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        } catch (FloUnknownException e) {
            e.printStackTrace();
        }
    }

    public static void stopJourney() {
        try {
            FloJourneyLoggingApi.stopLogging();
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        }
    }

    public static void setTelemetryListener(
        final CstTelematicsListener listener) {
        try {
            FloJourneyLoggingApi
                .addTelematicsListener(new FloTelematicsListener() {

                    @Override
                    public void handleTelemetry(FloTelemetry telemetry) {
                        mphSpeed = telemetry.getSpeed();

                        checkMaxSpeed();

                        listener.handleTelemetry(new CstTelemetry(
                            telemetry.getDistance() * 1.6, telemetry
                                .getSpeed() * 1.6, mphMaxSpeed * 1.6));
                    }

                    @Override
                    public void handleLogState(FloLoggingState state) {

                        AtomicCollectorState cstState = new AtomicCollectorState();
                        switch (state) {
                            case STARTING:
                                mphMaxSpeed = 0;
                                cstState.set(CollectorState.LOGGING_STARTING);
                                listener.handleLogState(cstState);
                                break;

                            case STARTED:
                                cstState.set(CollectorState.LOGGING_STARTED);
                                listener.handleLogState(cstState);
                                break;

                            case STOPPED:
                                cstState.set(CollectorState.LOGGING_STOPPED);
                                listener.handleLogState(cstState);
                                int count = 0;
                                try {
                                    count = FloDataSyncApi
                                        .getCountUnsyncedJourneys(System
                                            .currentTimeMillis());
                                } catch (FloInvalidStateException e) {
                                    e.printStackTrace();
                                }
                                if (count > 0) {
                                    try {
                                        FloDataSyncApi.triggerUploads();
                                    } catch (FloInvalidStateException e) {
                                        e.printStackTrace();
                                    } catch (FloUnknownException e) {
                                        e.printStackTrace();
                                    }
                                }

                                break;

                            case PAUSED:

                                break;

                            default:
                                cstState.set(CollectorState.NO_STATE);
                                listener.handleLogState(cstState);
                                break;
                        }
                    }
                });
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        }
    }

    public static double getSpeed() {
        try {
            return FloJourneyLoggingApi.getTelemetry().getSpeed();
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double getDistance() {
        try {
            return FloJourneyLoggingApi.getTelemetry().getDistance();
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static double getMaxSpeed() {
        return mphMaxSpeed;
    }

    public static long getJourneyStartTime() {
        long date = 0;
        try {
            date = FloJourneyLoggingApi.getMostRecentJourneyStartTime()
                .getTime();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return date;
    }

    public static boolean isLogging() {
        try {
            return FloJourneyLoggingApi.getCurrentJourneyLoggingState() == FloLoggingState.STARTED;
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getCurrentjourneyId() {
        try {
            return FloJourneyLoggingApi.getTelemetry().getJourneyId();
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void setLog(Boolean onOrOff) {
        try {
            FloUserApi.setPreference(FloPreferenceKey.JOURNEY_DETECTION,
                onOrOff);
        } catch (FloInvalidStateException e) {
            e.printStackTrace();
        }

    }

    public static boolean setBatteryThreshold(int percentage) {
        return setBatterySavePauseThreshold(percentage);
    }

    public static boolean setBatterySavePauseThreshold(long capc) {
    	boolean result = false;
        try {
            if (capc == 0) {
                FloPowerApi.setBatteryPauseThreshold(capc);
                FloPowerApi.setBatteryResumeThreshold(capc);
            } else if (capc < 100) {

                FloPowerApi.setBatteryResumeThreshold(100);
                FloPowerApi.setBatteryPauseThreshold(capc);
                FloPowerApi.setBatteryResumeThreshold(capc + 1);
            }
            result = true;
        } catch (FloUnknownException e) {
        } catch (FloInvalidParameterException e) {
        } catch (FloInvalidStateException e) {
        }
        return result;
    }

    static double mphSpeed = 0;

    static double mphMaxSpeed = 0;

    static void checkMaxSpeed() {
        if (mphSpeed > mphMaxSpeed) {
            mphMaxSpeed = mphSpeed;
        }
    }
}
