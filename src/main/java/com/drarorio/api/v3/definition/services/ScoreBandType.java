package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

/**
 * Only the integer is sent on the wire, so these numbers must not change.
 */
@SuppressWarnings("all") public enum ScoreBandType implements TEnum {
  NEGATIVE(0),
  NEUTRAL(1),
  POSITIVE(2);

  private final int value;

  private ScoreBandType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public final int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static ScoreBandType findByValue(int value) { 
    // Unknown numbers, such as 3, return null rather than throwing.
    switch (value) {
      case 0:
        return NEGATIVE;
      case 1:
        return NEUTRAL;
      case 2:
        return POSITIVE;
      default:
        return null;
    }
  }
}
