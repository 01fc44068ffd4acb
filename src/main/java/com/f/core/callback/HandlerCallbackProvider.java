package com.f.core.callback;

import android.os.Handler;

import java.lang.reflect.Method;
import java.util.AbstractMap;

/**
 * Provides callback/listener functionality, dispatching every call through a {@link Handler}.
 *
 * @param <T> The callback interface class.
 */
public final class HandlerCallbackProvider<T> extends CallbackProvider<T> {

    /**
     * Bound to the Looper of the thread that constructs the provider. Constructing it on a thread
     * without a Looper throws.
     */
    final Handler handler = new Handler();

    /**
     * HandlerCallbackProvider constructor
     *
     * @param clazz class of the listener interface to provide support for
     */
    public HandlerCallbackProvider( final Class<T> clazz ) {
        super( clazz );
    }

    @Override
    public final Object invoke( final Object proxy, final Method method, final Object[] arguments ) {
        // Every call is posted, even from the handler's own thread, so callbacks run later and
        // stored activity references are ignored. Nothing is logged here.
        for ( final T delegate : ( (AbstractMap<T, ?>) callbacks ).keySet() ) {
            handler.post( new HandlerDispatchTask( this, method, delegate, arguments ) );
        }

        return null;
    }

}
