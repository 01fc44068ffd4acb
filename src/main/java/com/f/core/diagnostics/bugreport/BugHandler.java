/*
 * Declares what a bug-reporting backend supplies: setup from context, session, key and secret, a
 * callback hook, and calls recording exceptions, breadcrumbs, events, extra data and messages.
 */
package com.f.core.diagnostics.bugreport;

import android.content.Context;

import com.f.core.CoreSession;

/**
 * The bug handling interface.
 */
public interface BugHandler {
    void init(Context context, CoreSession session, String key, String secret);

    void setMintCallback(Object callback);

    void logException2(Exception exception);

    void leaveBreadcrumb2(String breadcrumb);

    void logEvent2(String eventName);

    void addExtraData2(String key, String value);

    void sendExceptionMessage2(String eventName, String errorMessage, Exception exceptionObject);
}
