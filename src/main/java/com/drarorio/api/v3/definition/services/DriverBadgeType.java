package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

public enum DriverBadgeType implements TEnum {
  /**
   * The numbers are the wire values. Renaming a constant keeps compatibility, but changing a
   * number does not.
   */
  FIRST_JOURNEY_SCORE_GREATER_THAN_70(0),
  FIRST_JOURNEY_SCORE_GREATER_THAN_80(1),
  FIRST_JOURNEY_SCORE_GREATER_THAN_90(2),
  SMOOTH_DRIVING_RAG_GREEN(3),
  CONTEXTUAL_SPEED_RAG_GREEN(4);

  private final int value;

  private DriverBadgeType(int value) {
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
  public static DriverBadgeType findByValue(int value) { 
    // Unknown integers return null, so a wire value with no constant here reads as absent.
    switch (value) {
      case 0:
        return FIRST_JOURNEY_SCORE_GREATER_THAN_70;
      case 1:
        return FIRST_JOURNEY_SCORE_GREATER_THAN_80;
      case 2:
        return FIRST_JOURNEY_SCORE_GREATER_THAN_90;
      case 3:
        return SMOOTH_DRIVING_RAG_GREEN;
      case 4:
        return CONTEXTUAL_SPEED_RAG_GREEN;
      default:
        return null;
    }
  }
}
