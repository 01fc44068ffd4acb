package com.drarorio.sdk;

import com.drarorio.core.SdkPreferences;
import com.drarorio.sdk.enums.FloErrorCode;
import com.drarorio.sdk.enums.FloPreferenceKey;
import com.drarorio.sdk.exceptions.FloInvalidStateException;

import lombok.SneakyThrows;

/**
 * Preferences for the Flo SDK using enum for key value
 */

public class FloSDKPreferences {

    private final static String LOG_TAG = "Dc/FloSDKPreferences";
    private SdkPreferences preferences;

    /**
     * Every read and write goes to this SdkPreferences, and each key maps onto one of its boolean
     * settings.
     */
    public FloSDKPreferences(SdkPreferences preferences){
        this.preferences = preferences;
    }

    /**
     * Gets the key type for the preference key
     *
     * @param key the key type
     * @return the preference value
     */
    @SneakyThrows
    public Object getPreference( FloPreferenceKey key ) {
        // Each listed key maps to a boolean getter, so the returned Object is always a Boolean.
        // Unlisted keys throw.
        switch(key) {
            case JOURNEY_DETECTION:
                return preferences.isAutoDetectionEnabled();
            case MOBILE_UPLOAD:
                return preferences.isBatteryConservationEnabled();
            case VERBOSE_LOGGING:
                return preferences.isJourneyLoggingEnabled();
            case SIGNIFICANT_MOTION:
                return preferences.isSignificantMotionDetection();
            default:
                // SneakyThrows lets checked exceptions from here and from the store escape without
                // being declared.
                throw new FloInvalidStateException(FloErrorCode.UNKNOWN_PREFERENCE);
        }
    }

    /**
     * sets the key to the specifed value
     *
     * @param key the key type
     * @param data The new value
     */
    @SneakyThrows
    public void setPreference ( FloPreferenceKey key, Object data ) {
        // data must be a non-null Boolean. Other types fail the cast with ClassCastException, and
        // null fails unboxing with NullPointerException.
        switch(key){
            case JOURNEY_DETECTION:
                preferences.setAutoDetection((boolean)data);
                break;
            case MOBILE_UPLOAD:
                preferences.set3gUploadEnabled((boolean)data);
                break;
            case VERBOSE_LOGGING:
                preferences.setVerboseLog((boolean)data);
                break;
            case SIGNIFICANT_MOTION:
                preferences.setSignificantMotionDetection((boolean)data);
                break;
            default:
                throw new FloInvalidStateException(FloErrorCode.UNKNOWN_PREFERENCE);
        }
    }
}
