package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

/**
 * Progress state of a trial period.
 */
public enum TrialProgress implements TEnum {
  /**
   * These numbers are the wire values. Renumbering or reusing them changes the meaning of data
   * exchanged with peers.
   */
  NOT_STARTED(0),
  IN_PROGRESS(1),
  COMPLETE(2),
  COMPLETE_ACTION_REQUIRED(3),
  FAILED(4);

  private final int value;

  private TrialProgress(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public final int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static TrialProgress findByValue(int value) {
    switch(value) {
      case 0:
        return NOT_STARTED;
      case 1:
        return IN_PROGRESS;
      case 2:
        return COMPLETE;
      case 3:
        return COMPLETE_ACTION_REQUIRED;
      case 4:
        return FAILED;
      default:
        // Unknown values, such as from a peer with more states, yield null rather than an
        // exception.
        return null;
    }
  }
}
