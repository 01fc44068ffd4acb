/*
 * Maps each registration field to the fixed integer used for it on the wire; getValue gives that
 * integer and findByValue turns a received integer back into a constant.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

public enum RegistrationField implements TEnum {
    /**
     * Constants are declared in the same order as their values, so ordinal() matches getValue()
     * here, but the wire value should still be read through getValue.
     */
    AGE(0),
    CAR_REGISTRATION(1),
    CCDID(2),
    COMPANY_NAME(3),
    DATE_OF_BIRTH(4),
    DEVICE(5),
    EMAIL(6),
    EXISTING_CUSTOMER(7),
    FIRST_NAME(8),
    FULL_NAME(9),
    LAST_NAME(10),
    PASSWORD(11),
    PHONE_NUMBER(12),
    PLATFORM(13),
    POLICY_NUMBER(14),
    UDID(15),
    USERNAME(16),
    ZIP_POST_CODE(17),
    INVITE_CODE(18),
    POLICY(19),
    DRIVING_TEST_QUALIFICATION_DATE(20),
    DRIVER(21);
    
    /**
     * The wire integer given to each constant; the values run without gaps from 0 for AGE to 21
     * for DRIVER.
     */
    private final int value;

    private RegistrationField(int value) {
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
    public static RegistrationField findByValue(int value) { 
      // Any integer outside 0 to 21, negatives included, falls to the default and yields null, so
      // callers decoding received data must handle null.
      switch (value) {
        case 0:
          return AGE;
        case 1:
          return CAR_REGISTRATION;
        case 2:
          return CCDID;
        case 3:
          return COMPANY_NAME;
        case 4:
          return DATE_OF_BIRTH;
        case 5:
          return DEVICE;
        case 6:
          return EMAIL;
        case 7:
          return EXISTING_CUSTOMER;
        case 8:
          return FIRST_NAME;
        case 9:
          return FULL_NAME;
        case 10:
          return LAST_NAME;
        case 11:
          return PASSWORD;
        case 12:
          return PHONE_NUMBER;
        case 13:
          return PLATFORM;
        case 14:
          return POLICY_NUMBER;
        case 15:
          return UDID;
        case 16:
          return USERNAME;
        case 17:
          return ZIP_POST_CODE;
        case 18:
          return INVITE_CODE;
        case 19:
          return POLICY;
        case 20:
          return DRIVING_TEST_QUALIFICATION_DATE;
        case 21:
          return DRIVER;
        default:
          return null;
      }
    }

}
