package com.f.core.journey.model;

import java.util.Date;

/**
 * A float reading paired with its time in epoch milliseconds.
 */
public final class TimestampedValue {

  private long  timestampMillis;
  private float value;


  /**
   * Leaves the timestamp at 0, the epoch, and the value at 0.
   */
  public TimestampedValue() {}

  public TimestampedValue(long timestampMillis, float value) {
    this.timestampMillis = timestampMillis;
    this.value           = value;
  }

  /**
   * Builds a new Date on each call.
   */
  public Date getTimestamp() { return new Date(timestampMillis); }

  public long getTimestampMillis() { return timestampMillis; }

  public float getValue() { return value; }

}
