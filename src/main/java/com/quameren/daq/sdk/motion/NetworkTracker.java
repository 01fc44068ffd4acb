/*
 * Holds no state; getInstance creates the instance on its first call and returns that same one
 * afterwards.
 */
package com.quameren.daq.sdk.motion;

/**
 * 网络变化统计，与MotionTracker一样由MonitorManager持有的单例
 */
public class NetworkTracker {

    private static NetworkTracker instance = null;

    private NetworkTracker() {
    }

    public static NetworkTracker getInstance() {
        if (instance == null) {
            instance = new NetworkTracker();
        }
        return instance;
    }
}
