/*
 * Picks the RxJava scheduler for main-thread work: a target from the hook delegate when one is
 * set, otherwise a scheduler on the Android main looper.
 */
package com.quameren.daq.sdk.rx.android;

import android.os.Looper;

import com.quameren.daq.sdk.singleton.HookDelegateHolder;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Android主线程的Scheduler；HookDelegate给出目标时用它代替
 */
public final class MainScheduler {

    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        Scheduler target = HookDelegateHolder.getInstance().getDelegate().getTarget();
        return target != null ? target : AndroidSchedulers.from(Looper.getMainLooper());
    }
}
