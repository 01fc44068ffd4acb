/*
 * Empty TrackingCallback implementation with no fields or methods.
 */
package com.f.core.storage;

public final class NoOpCallback implements TrackingCallback {
}
