/*
 * Every field except expiry is fixed at construction, and setExpiry can change expiry after the
 * event is stored; ordering looks only at timestamp, so type and cellId play no part in
 * comparisons.
 */
package com.f.core.journey.model;

import java.io.Serializable;

/**
 * An event seen during a journey, such as a cell tower: its type, the cell it names, when it was
 * seen and how long it stays valid (expiry). Kept in the persistent cache, so it is Serializable.
 */
public class JourneyEvent implements Serializable, Comparable<JourneyEvent> {

    private final String type;
    private final String cellId;
    private final long timestamp;
    private long expiry;

    public JourneyEvent(String type, String cellId, long timestamp, long expiry) {
        this.type = type;
        this.cellId = cellId;
        this.timestamp = timestamp;
        this.expiry = expiry;
    }

    public final String getCellId() {
        return cellId;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final long getExpiry() {
        return expiry;
    }

    public final void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    /**
     * Ordered by the time seen, so the minimum is the oldest event.
     */
    @Override
    public int compareTo(JourneyEvent other) {
        // Compares the longs directly rather than subtracting them, so large gaps cannot overflow;
        // equal timestamps give 0 even when the cells differ, so a sorted set using this order
        // keeps only one of them.
        return timestamp < other.timestamp ? -1 : (timestamp == other.timestamp ? 0 : 1);
    }
}
