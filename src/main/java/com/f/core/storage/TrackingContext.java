/*
 * Holds a Provider2 session and a TrackingCallback given to the constructor and returns the same
 * references from its getters; neither argument is checked for null.
 */
package com.f.core.storage;

import com.f.core.analytics.Analytics.Provider2;

public final class TrackingContext {
    private TrackingCallback callback = null;
    private Provider2 session;

    public TrackingContext(Provider2 session2, TrackingCallback callback2) {
        this.session = session2;
        this.callback = callback2;
    }

    public final TrackingCallback getCallback() {
        return this.callback;
    }

    public final Provider2 getSession() {
        return this.session;
    }
}
