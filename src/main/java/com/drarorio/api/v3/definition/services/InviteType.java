package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

public enum InviteType implements TEnum {
  /**
   * The numbers are wire values; keep them fixed when adding types.
   */
  ANY(0),
  SIGN_UP(1),
  SOCIAL(2),
  SECURITY(3);

  private final int value;

  private InviteType(int value) {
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
  public static InviteType findByValue(int value) { 
    // An unknown number, e.g. 4, returns null; callers must handle it.
    switch (value) {
      case 0:
        return ANY;
      case 1:
        return SIGN_UP;
      case 2:
        return SOCIAL;
      case 3:
        return SECURITY;
      default:
        return null;
    }
  }
}
