/*
 * Maps download trigger kinds to fixed integer codes and back.
 */
package com.f.core.journey.model;

public enum DownloadTrigger {
  UNKNOWN(0),
  CONDITIONS_MET(1),
  MANUAL(2),
  FUZZILY_ENDED_DOWNLOAD(3),
  DOWNLOAD(4);

  private int value;

  private DownloadTrigger(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

  /**
   * Scans every constant in turn; a code with no match, such as 7, yields UNKNOWN rather than
   * null.
   */
  public static DownloadTrigger fromValue(int value) {
    DownloadTrigger result = UNKNOWN;
    for (DownloadTrigger pm : DownloadTrigger.values()) {
      if (pm.getValue() == value) {
        result = pm;
        break;
      }
    }
    return result;
  }
}
