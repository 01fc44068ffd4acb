/*
 * Holds one cached entry: key and type are final, value and state have no setters and so keep
 * their constructor values, and only lastUpdated and expiry can change afterwards.
 */
package com.f.core.journey.model;

import com.core.journeysync.ValueType;

/**
 * A value cached for a key, with its type, its state ("clean" or "dirty"), the time it was stored
 * (lastUpdated, seconds) and how long it stays fresh (expiry, seconds).
 */
public final class CachedValue {

    private final String key;
    private final ValueType type;
    private String value;
    private String state;
    private long lastUpdated;
    private long expiry;

    public CachedValue(String key, ValueType type, String value, String state, long lastUpdated, long expiry) {
        this.key = key;
        this.type = type;
        this.value = value;
        this.state = state;
        this.lastUpdated = lastUpdated;
        this.expiry = expiry;
    }

    public final String getKey() {
        return key;
    }

    public final ValueType getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Returns the same field as getValue; no conversion is done, whatever the type is.
     */
    public final String getStringValue() {
        return value;
    }

    public final String getState() {
        return state;
    }

    /**
     * getTimestamp and getTtl expose lastUpdated and expiry under other names, so setLastUpdated
     * and setExpiry change what they return.
     */
    public final long getTimestamp() {
        return lastUpdated;
    }

    public final long getTtl() {
        return expiry;
    }

    public final void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public final void setExpiry(long expiry) {
        this.expiry = expiry;
    }
}
