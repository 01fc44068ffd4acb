/*
 * Carries one callback call so CallbackProvider can post it to an activity's UI thread. run passes
 * the method, target and arguments back to dispatch, which rethrows the callback's own exceptions.
 */
package com.f.core.callback;

import java.lang.reflect.Method;

final class DispatchTask implements Runnable {

    final CallbackProvider provider;
    final Method method;
    final Object target;
    final Object[] args;

    DispatchTask( final CallbackProvider provider, final Method method, final Object target, final Object[] args ) {
        this.provider    = provider;
        this.method      = method;
        this.target      = target;
        this.args        = args;
    }

    @Override
    public final void run() {
        provider.dispatch( method, target, args );
    }
}
