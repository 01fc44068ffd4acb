package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

/**
 * Used for the enumeration of invite statuses
 */
public enum InviteStatus implements TEnum {
  /**
   * The numbers are wire values; changing or reusing one alters what peers already sending it
   * mean.
   */
  ANY(0),
  PENDING(1),
  ACCEPTED(2),
  DECLINED(3);

  private final int value;

  private InviteStatus(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public final int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static InviteStatus findByValue(int value) { 
    // An unknown number, e.g. 4 or -1, gives null rather than throwing, so callers must check.
    switch (value) {
      case 0:
        return ANY;
      case 1:
        return PENDING;
      case 2:
        return ACCEPTED;
      case 3:
        return DECLINED;
      default:
        return null;
    }
  }
}
