/*
 * Marker interface declaring no methods for implementations to provide.
 */
package com.f.core.storage;

public interface TrackingCallback {
}
