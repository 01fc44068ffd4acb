package com.f.core.callback;

import android.app.Activity;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Provides callback/listener functionality.
 *
 * @param <T> The callback interface class.
 */
public class CallbackProvider<T> implements InvocationHandler {

    private final String tag;

    private T proxy = null;

    /**
     * Maps each callback to the activity whose UI thread runs it. An empty reference means it is
     * called directly on the invoking thread. The concurrent map lets callbacks register or
     * unregister while a dispatch is iterating.
     */
    final ConcurrentHashMap<T, WeakReference<Activity>> callbacks = new ConcurrentHashMap<T, WeakReference<Activity>>();

    /**
     * CallbackProvider constructor
     *
     * @param clazz The interface to provide support for
     */
    @SuppressWarnings( "unchecked" )
    public CallbackProvider( final Class<T> clazz ) {
        this.tag = CoreSession.tagFor( "CallbackProvider<" + clazz.getSimpleName() + ">" );
        // Every method called on the proxy is routed to invoke below.
        proxy = (T) Proxy.newProxyInstance( clazz.getClassLoader(), new Class<?>[]{clazz}, this );
    }

    /**
     * Returns the proxy object for this callback set
     *
     * @return The proxy object implementing the callback interface where any method invoked on it
     * is dispatched to all delegate callbacks that have been registered
     */
    public final T getProxy() {
        return proxy;
    }

    /**
     * Registers a callback listener against this provider, with no activity.
     *
     * @param callback The callback object to register.
     */
    public final void register( T callback ) {
        // Callbacks registered here always get an empty reference, so they run on the caller's
        // thread.
        WeakReference<Activity> newActivity = new WeakReference<Activity>( null );
        if ( FileLogger.isEnabled() ) {
            FileLogger.debug( tag, "Registered callback handler " + callback.getClass().getName() + " with context: " + ( newActivity.get() == null ? "none" : newActivity.get().toString() ) );
        }
        // Registering an equal callback again replaces its entry rather than adding a second one.
        callbacks.put( callback, newActivity );
    }

    /**
     * De-registers a callback listener from this provider.
     *
     * @param callback The callback object to de-register.
     */
    public final void unregister( T callback ) {
        if ( FileLogger.isEnabled() ) {
            FileLogger.debug( tag, "De-registered callback handler " + callback.getClass().getName() );
        }
        callbacks.remove( callback );
    }

    public final void unregisterAll() {
        callbacks.clear();
    }

    @SuppressWarnings( "MismatchedReadAndWriteOfArray" )
    @Override
    public Object invoke( final Object proxy, final Method method, final Object[] arguments ) {
        if ( FileLogger.isEnabled() ) {
            FileLogger.debug( tag, "Propagating call of " + method.getName() );
        }

        for ( T delegate : ( (AbstractMap<T, ?>) callbacks ).keySet() ) {
            WeakReference<Activity> ref = callbacks.get( delegate );
            if ( ref == null ) continue; // unregistered since iteration began
            if ( ref.get() == null ) {
                dispatch( method, delegate, arguments );
            } else {
                ref.get().runOnUiThread( new DispatchTask( this, method, delegate, arguments ) );
            }
        }

        return null;
    }

    /**
     * An exception thrown by a callback is logged and rethrown as RuntimeException. In direct
     * dispatch this stops the remaining delegates of that call. An access failure is only logged.
     */
    protected final void dispatch( final Method method, final T c, final Object[] arguments ) {
        try {
            method.invoke( c, arguments );
        } catch ( IllegalAccessException e ) {
            BugReporter.logException( e );
            FileLogger.warn( tag, "Interface Invoke IllegalAccessException", e );
        } catch ( InvocationTargetException e ) {
            BugReporter.logException( e );
            FileLogger.error( tag, "Interface Invoke InvocationTargetException", e );
            FileLogger.error( tag, e.getTargetException().getMessage(), e.getTargetException() );
            throw new RuntimeException( "Interface Invoke InvocationTargetException", e.getTargetException() );
        }
    }

}
