package com.f.core.diagnostics.bugreport;

import android.content.Context;

import com.f.core.CoreSession;

/**
 * The bug reporter.
 */
public final class BugReporter {
    // The currently configured handler.
    private static BugHandler handler = new DefaultBugHandler();

    /**
     * Initialise with specific callback.
     * 
     * @param context the app context.
     * @param session the core session.
     * @param key unused, the handler is initialised with null.
     * @param secret unused, the handler is initialised with null.
     * @param callbackObject any callbackObject required.
     */
    public static void initialize(final Context context, final CoreSession session, final String key,
            final String secret, Object callbackObject) {
        // check if the handler is specified
        BugHandler bugHandler = session.getBugHandler();
        // A null handler from the session keeps the current one: the default, or one set by an
        // earlier initialize.
        if (bugHandler != null) {
            handler = bugHandler;
        }

        // initialize the handler
        handler.init(context, session, null, null);
        // init runs before the callback is set. Both calls go to the handler chosen above, and a
        // null session throws here.
        handler.setMintCallback(callbackObject);
    }

    /**
     * Log exception.
     * 
     * @param exception the exception to log.
     */
    public static void logException(final Exception exception) {
        // Every static entry point delegates to the handler current at call time. Calls made
        // before initialize go to the default handler.
        handler.logException2(exception);
    }

    /**
     * Send exception message to Mint for analysis.
     * 
     * @param message the message to send.
     * @param errorMessage the error message.
     * @param exceptionObject any exception to send.
     */
    public static void sendExceptionMessage(final String message, final String errorMessage,
            final Exception exceptionObject) {
        handler.sendExceptionMessage2(message, errorMessage, exceptionObject);
    }

    /**
     * Send a breadcrumb to Mint for analysis.
     * 
     * @param sequence the message to send.
     */
    public static void leaveBreadcrumb(final String sequence) {
        handler.leaveBreadcrumb2(sequence);
    }

    /**
     * Log an event to the mint service.
     * 
     * @param string the event to use.
     */
    public static void logEvent(final String string) {
        handler.logEvent2(string);
    }

    /**
     * Add any extra data to log event to the mint service.
     * 
     * @param key the key of the extra data.
     * @param extraData the data to be added.
     */
    public static void addExtraData(final String key, final String extraData) {
        handler.addExtraData2(key, extraData);
    }

}
