/*
 * Holds process-wide analytics settings: initialize always stores the provider, and swaps the
 * starting no-op tracker for the given one only for MIXPANEL, ADOBE_MARKETING or GOOGLE_ANALYTICS.
 */
package com.f.core.analytics;

import com.f.core.storage.NoOpCallback;
import com.f.core.storage.TrackingCallback;

import java.util.Map;

public final class Analytics {

  public enum Provider2 {
    FLURRY,
    NULL,
    MIXPANEL,
    ADOBE_MARKETING,
    GOOGLE_ANALYTICS
  }

  private static TrackingCallback tracker = new NoOpCallback();
  private static Provider2 provider = Provider2.NULL;

  public static void initialize(Provider2 provider, TrackingCallback tracker) {
    Analytics.provider = provider;
    // For FLURRY or NULL, the passed tracker is ignored and any earlier tracker stays in place.
    if (provider == Provider2.MIXPANEL || provider == Provider2.ADOBE_MARKETING || provider == Provider2.GOOGLE_ANALYTICS) {
      Analytics.tracker = tracker;
    }
  }

  public static void logEvent(String name) {
  }

  public static void logScreen(String name) {
  }

  public static void logEventWithParams(String name, Map<String, String> params) {
  }

  public static void flush() {
  }

}
