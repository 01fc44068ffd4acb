package com.f.core.journey.model;

public final class SyncRequest {
  /**
   * sequenceNumber stays -1 and tag stays null until set; all fields are public and mutable.
   */
  public long    sequenceNumber = -1;
  public String  tag            = null;
  public int     retryCount;
  public long    timestamp;

  public SyncRequest(int retryCount, long timestamp) {
    this.retryCount = retryCount;
    this.timestamp  = timestamp;
  }
}
