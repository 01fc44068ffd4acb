package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

public enum RelationType implements TEnum {
    CHILD(0),
    PARENT(1);
    
    private final int value;

    private RelationType(int value) {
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
    public static RelationType findByValue(int value) { 
      // Only 0 (CHILD) and 1 (PARENT) are mapped. Any other value returns null.
      switch (value) {
        case 0:
          return CHILD;
        case 1:
          return PARENT;
        default:
          return null;
      }
    }

}
