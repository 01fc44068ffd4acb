package com.quameren.daq.sdk.singleton;

import g.bk;

/**
 * The default delegate's getTarget returns null, and wrap returns its argument unchanged.
 */
public class HookDelegate {
    private static final  HookDelegate instance = new HookDelegate();
    public static  HookDelegate getInstance(){
        return instance;
    }

    public bk getTarget(){
        return null;
    }

    public g.c.b_2 wrap(g.c.b_2 onSchedule) {
        return onSchedule;
    }
}
