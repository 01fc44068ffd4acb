/*
 * Decides when a trip starts and stops from GPS speed, GPS loss and the accelerometer status. A
 * moving but not fast location while stopped begins a start check; a slow location or lost signal
 * during a trip begins a stop check. Each check is a task repeating every 2 s on the shared
 * scheduler, guarded by a pending flag so it is scheduled once. A fast location enters the trip
 * state at once and cancels both checks. The listener hears of a state only when it actually
 * changes.
 */
package com.quameren.daq.sdk.motion;

import com.quameren.daq.sdk.util.DebugLog;

public class TravelDetector implements DelayedTaskScheduler.ScheduledTask {
    private final int START_TRAVEL_TASK = 1003;
    private final int STOP_TRAVEL_TASK = 1004;

    private DistanceWindow distanceWindow;
    private TimeoutMatcher stopMatcher;
    //1：行程中；2：行程停止
    public int state = 2;
    private boolean startPending = false;
    private boolean stopPending = false;
    private TravelStateListener listener;
    private int stopCount = 0;   //用来记录 endTravelSample累计个数
    private int stillCount = 0; //用来记录行程停止延时次数


    public interface TravelStateListener {
        int getStatus();
        void onTravelStateChanged(int newStatus);
        void disableGps();
    }

    public TravelDetector(TravelStateListener listener) {
        this.listener = listener;
        distanceWindow = new DistanceWindow();
        stopMatcher = new TimeoutMatcher();
    }

    @Override
    public void onTimeout(int taskId) {
        if (START_TRAVEL_TASK == taskId) {
            // Each start tick: walking (status 2) aborts and turns GPS off; five windowed samples
            // confirm the trip; otherwise more than 120 s since the mark aborts. Until one holds,
            // the task keeps ticking.
            if (2 == listener.getStatus()) {
                listener.disableGps();
                DebugLog.logEvent("行程开启判断失败————————————————步行状态");
                cancelStartCheck();

            } else if (distanceWindow.isFull()) {
                DebugLog.logEvent("行程开启判断成功——————达到累计5个大于9km/h,行程开启");
                setState(1);
                cancelStartCheck();

            } else if (distanceWindow.isTimedOut()) {
                DebugLog.logEvent("行程开启判断失败————————————————分析超时");
                listener.disableGps();
                cancelStartCheck();
            }


        } else if (STOP_TRAVEL_TASK == taskId) {
            // stopCount counts walking ticks since the stop check began, not only consecutive
            // ones; the twelfth ends the trip.
            if (2 == listener.getStatus() ) {
                stopCount++;
                if (stopCount >= 12) {   //步行状态累计计数到12 (12*2s=24s)
                    DebugLog.logEvent("行程停止判断成功———————————小于9km/h或者GPS信息丢失时又检测到步行状态");

                    cancelStopCheck();
                    setState(2);
                }
            } else if (stopMatcher.isTimeout()) {
                // While the analyzer still reports driving, each timeout pushes the deadline back
                // 60 s, at most three times. Example: marked at 0 s, timeouts near 240, 300 and
                // 360 s are deferred and the trip stops near 420 s.
                if (3 == listener.getStatus()) {
                    stillCount++;
                    if (stillCount <= 3) {
                        stopMatcher.setStartTime(stopMatcher.getStartTime() + 60 * 1000);  //检测到行车状态时延时一分钟，最多3次
                        DebugLog.logEvent("Gsensor检测行车状态————————————————travelStopMatcher.isTimeout行程停止延时一分钟");
                        return;
                    }
                }
                DebugLog.logEvent("行程停止判断成功————————————————travelStopMatcher.isTimeout行程停止");

                setState(2);
                cancelStopCheck();
            }

        }
    }

    public void onLocation(LocationSample location) {
        if (location.isFast()) {
            setState(1);
            cancelStopCheck();
            cancelStartCheck();
        } else if (location.isMoving()) {
            if (1 != state) {
                startStartCheck();
                // startStartCheck has just set startPending, so every moving location while
                // stopped enters the distance window.
                if (startPending) {
                    distanceWindow.addLocation(location);
                }
            } else {
                cancelStopCheck();  // 在运动状态时，不能启动重新启动定时器
            }
        } else if (1 == state && !stopPending) {
            DebugLog.logEvent("速度小于9km/h---------开启停止分析");
            startStopCheck();

        }
    }


    /**
     * Only a loss (2) during a trip starts the stop check; a regained signal does not cancel it.
     */
    public void onGpsLost(int status) {
        if (2 == status && 1 == state && !stopPending) {
            DebugLog.logEvent( "GPS信号丢失----------开启停止分析" );
            startStopCheck();
        }
    }

    protected void setState(int newState) {
        if (state != newState) {
            state = newState;
            listener.onTravelStateChanged(newState);
        }
    }

    private void startStopCheck() {
        if (!stopPending) {
            stopPending = true;
            stopMatcher.markStart();
            DelayedTaskScheduler.getInstance().schedule(this, STOP_TRAVEL_TASK, 1000 * 2); //每两秒运行一次
        }
    }

    /**
     * Clears both counters and the mark so a later stop check starts from zero.
     */
    public void cancelStopCheck() {
        if (stopPending) {
            stopCount = 0;
            stillCount = 0;
            stopPending = false;
            stopMatcher.reset();
            DelayedTaskScheduler.getInstance().cancel(STOP_TRAVEL_TASK);
        }
    }


    private void startStartCheck() {
        if (!startPending) {
            startPending = true;
            distanceWindow.markStartTime();
            DelayedTaskScheduler.getInstance().schedule(this, START_TRAVEL_TASK, 1000 * 2);
        }
    }

    /**
     * Resetting the window also clears its start mark and collected samples.
     */
    private void cancelStartCheck() {
        if (startPending) {
            startPending = false;
            distanceWindow.reset();

            DelayedTaskScheduler.getInstance().cancel(START_TRAVEL_TASK);
        }
    }


}
