package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

/**
 * The wire values do not follow declaration order. NOT_FOUND is 7 but is declared fifth, so
 * ordinal() must never stand in for getValue().
 */
public enum RegistrationError implements TEnum {
    ALREADY_EXISTS(0),
    ALREADY_REGISTERED(1),
    INVALID_BASIC_PASSWORD(2),
    INVALID_FORMAT(3),
    NOT_FOUND(7),
    MINIMUM_AGE_NOT_MET(4),
    REQUIRED(5),
    VIOLATES_POLICY(6),
    AMBIGUOUS_MATCH(8),
    MAXIMUM_AGE_EXCEEDED(9);
    
    private final int value;

    private RegistrationError(int value) {
      this.value = value;
    }

    /**
     * Get the integer value of this enum value, as defined in the Thrift IDL.
     */
    public int getValue() {
      return value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     * @return null if the value is not found.
     */
    public static RegistrationError findByValue(int value) { 
      // Returns null for any value outside 0 to 9. Callers must handle codes they do not know.
      switch (value) {
        case 0:
          return ALREADY_EXISTS;
        case 1:
          return ALREADY_REGISTERED;
        case 2:
          return INVALID_BASIC_PASSWORD;
        case 3:
          return INVALID_FORMAT;
        case 4:
          return MINIMUM_AGE_NOT_MET;
        case 5:
          return REQUIRED;
        case 6:
          return VIOLATES_POLICY;
        case 7:
          return NOT_FOUND;
        case 8:
          return AMBIGUOUS_MATCH;
        case 9:
          return MAXIMUM_AGE_EXCEEDED;
        default:
          return null;
      }
    }

}
