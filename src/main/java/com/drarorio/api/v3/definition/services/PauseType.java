/*
 * Names two pause kinds, each tied to a fixed integer used on the wire. findByValue maps 0 and 1
 * back to their constants and returns null for any other number.
 */
package com.drarorio.api.v3.definition.services;

import org.apache.thrift.TEnum;

public enum PauseType implements TEnum {
   AUTO(0),
   MANUAL(1);

   private final int value;

   private PauseType(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public static PauseType findByValue(int value) {
      switch(value) {
      case 0:
         return AUTO;
      case 1:
         return MANUAL;
      default:
         return null;
      }
   }
}
