package com.f.core.diagnostics.bugreport;

import android.content.Context;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.splunk.mint.af;
import com.splunk.mint.ag;

/**
 * Bug handler that reports to Splunk Mint.
 * 
 */
public class MintBugHandler implements BugHandler {
    /**
     * Send an exception to the Mint server.
     * 
     * @param exception the excpetion to send.
     */
    @Override
    public final void logException2(final Exception exception) {
        // Every call into the reporting library is wrapped, so its failures go only to the file
        // log and never reach the caller.
        try {
            af.a(exception);
        } catch (Exception e) {
            FileLogger.error("Dc/FloBugHandler", "Mint Splunk Fail - logException()", e);
        }
    }

    /**
     * Send a message to Mint.
     * 
     * @param message the message to send,
     * @param errorMessage the error message to send.
     * @param exception exception to send.
     */
    @Override
    public final void sendExceptionMessage2(final String message, final String errorMessage,
            final Exception exception) {
        try {
            af.a(message, errorMessage, exception);
        } catch (Exception e) {
            FileLogger.error("Dc/FloBugHandler", "Mint Splunk Fail - sendExceptionMessage()", e);
        }
    }

    /**
     * Add breadcrumbs to Mint so it can determine which methods have been previously called before
     * the error and exception occurred.
     * 
     * @param crumbName the crumb to add.
     */
    @Override
    public final void leaveBreadcrumb2(final String crumbName) {
        try {
            af.a(crumbName);
        } catch (Exception e) {
            FileLogger.error("Dc/FloBugHandler", "Mint Splunk Fail - leaveBreadcrumb()", e);
        }
    }

    /**
     * Does not start Mint; only logs that Mint is disabled.
     * 
     * @param context the application context
     * @param session the core session.
     * @param key unused.
     * @param secret unused.
     */
    @Override
    public final void init(final Context context, final CoreSession session, final String key, final String secret) {
        // Only logs. Key and secret are ignored, and context and session are not used.
        FileLogger.error("Dc/FloBugHandler", "Mint is disabled - getBugsenseKey returned false");
    }

    /**
     * Set custom Mint callback.
     * 
     * @param callback to a custom handler
     */
    @Override
    public final void setMintCallback(final Object callback) {
        // The cast is inside the try, so an object of the wrong type is logged like any other
        // failure rather than thrown. A null callback passes the cast.
        try {
            af.a((ag) callback);
        } catch (Exception e) {
            FileLogger.error("Dc/FloBugHandler", "Mint Splunk Fail - setMintCallBack()", e);
        }
    }

    /**
     * Log an event.
     * 
     * @param eventName the event to lof
     */
    @Override
    public final void logEvent2(final String eventName) {
        try {
            af.b(eventName);
        } catch (Exception e) {
            FileLogger.error("Dc/FloBugHandler", "Mint Splunk Fail - logEvent()", e);
        }
    }

    /**
     * Add extra data.
     * 
     * @param key the extra data key
     * @param extraData the extra data field
     */
    @Override
    public final void addExtraData2(final String key, final String extraData) {
        try {
            // Key and value are passed on as given, with no null check.
            af.a(key, extraData);
        } catch (Exception e) {
            FileLogger.error("Dc/FloBugHandler", "Mint Splunk Fail - addExtraData()", e);
        }
    }
}
