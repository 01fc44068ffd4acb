/*
 * Converts platform timestamped values into SDK score points, reading each value's timestamp and
 * value once, at construction.
 */
package com.drarorio.sdk.wrappers;

import com.f.core.journey.model.TimestampedValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's score at one point of its history.
 */
public class FloHistoricalScores {

    private final Date date;
    private final float score;

    public FloHistoricalScores(TimestampedValue value) {
        this.date = value.getTimestamp();
        this.score = value.getValue();
    }

    /**
     * Keeps the input order and makes one point per value, so an empty list gives an empty list.
     */
    public static List<FloHistoricalScores> fromPlatform(List<TimestampedValue> values) {
        List<FloHistoricalScores> result = new ArrayList<FloHistoricalScores>();
        for (TimestampedValue value : values) {
            result.add(new FloHistoricalScores(value));
        }
        return result;
    }
}
