/*
 * Default hook singleton that installs nothing: getTarget returns null, and wrap hands back the
 * given action unchanged. HookDelegateHolder falls back to this instance when no delegate is set.
 */
package com.quameren.daq.sdk.singleton;

import rx.Scheduler;
import rx.functions.Action0;

public class HookDelegate {
    private static final  HookDelegate instance = new HookDelegate();
    public static  HookDelegate getInstance(){
        return instance;
    }

    public Scheduler getTarget(){
        return null;
    }

    public Action0 wrap(Action0 onSchedule) {
        return onSchedule;
    }
}
