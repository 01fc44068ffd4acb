/*
 * Gives a Handler base that holds its target only weakly and passes each message to the subclass's
 * dispatch only while that target is still reachable.
 */
package com.quameren.daq.sdk.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T>  extends Handler{

    protected WeakReference<T> reference;

    public WeakHandler(Looper looper, T t) {
        super(looper);
        this.reference = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T t;
        // Messages that arrive after the target has been collected are dropped without notice.
        if ((t = reference.get()) != null)
            dispatch(t, msg);
    }

    protected abstract void dispatch(T t, Message msg);

}
