/*
 * Carries one callback call that HandlerCallbackProvider posts to its Handler, one task per
 * registered delegate. run invokes the inherited dispatch on the handler's thread, after the
 * posting call has already returned.
 */
package com.f.core.callback;

import java.lang.reflect.Method;

final class HandlerDispatchTask implements Runnable {

    final HandlerCallbackProvider provider;
    final Method method;
    final Object target;
    final Object[] args;

    HandlerDispatchTask( final HandlerCallbackProvider provider, final Method method, final Object target, final Object[] args ) {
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
