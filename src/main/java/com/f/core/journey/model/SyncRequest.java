package com.f.core.journey.model;

public final class SyncRequest {
  /**
   * localId stays -1 and serverId stays null until set; all fields are public and mutable.
   */
  public long    localId  = -1;
  public String  serverId = null;
  public int     type;
  public long    time;

  public SyncRequest(int type, long time) {
    this.type = type;
    this.time = time;
  }
}
