/*
 * Builds, once when the class is initialized, eight int arrays that translate the ordinal of a
 * _Fields constant of each VehiclesApi args or result struct into a fixed small case number. Code
 * that switches on those field enums can then branch on a stable number rather than on a raw
 * ordinal. Each array is sized to its enum's values().length and filled by one try block per
 * constant. Slots for constants not named here stay 0.
 */
package com.drarorio.api.v3.definition.internal.services.management;

/**
 * Ordinal lookup tables used when switching over the _Fields enums of the VehiclesApi args and result structs.
 */
class VehiclesApi$1 {
  /**
   * Only this array is created in its declaration. The other seven are created in the static
   * block, each just before the entries that fill it, since writing into an unallocated array
   * would throw.
   */
  static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_result$_Fields = new int[VehiclesApi.deleteVehicle_result._Fields.values().length];
  static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_args$_Fields;
  static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_result$_Fields;
  static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_args$_Fields;
  static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_result$_Fields;
  static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_args$_Fields;
  static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_result$_Fields;
  static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_args$_Fields;

  static {
    // Each entry sits in its own try, so a NoSuchFieldError for one enum constant that cannot be
    // found skips only that entry and class initialization still completes.
    try {
      // Case numbers follow the order of assignment, not the ordinal: whatever ordinal AE has in
      // deleteVehicle_result, its slot holds 1, IPE's holds 2 and UE's holds 3.
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_result$_Fields[VehiclesApi.deleteVehicle_result._Fields.AE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // IPE comes second here, while the result maps that have SUCCESS place IPE fourth, so a
      // switch must read the map for its own struct.
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_result$_Fields[VehiclesApi.deleteVehicle_result._Fields.IPE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_result$_Fields[VehiclesApi.deleteVehicle_result._Fields.UE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // deleteVehicle_result has no SUCCESS entry, matching a call that returns nothing, so its
    // numbering starts at AE.
    $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_args$_Fields = new int[VehiclesApi.deleteVehicle_args._Fields.values().length];
    try {
      // All four args maps give AUTHENTICATION_TOKEN 1 and SCOPE_ID 2, so those two fields share
      // case numbers across the calls; the later entries differ per call.
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_args$_Fields[VehiclesApi.deleteVehicle_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_args$_Fields[VehiclesApi.deleteVehicle_args._Fields.SCOPE_ID.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      // VEHICLE_DELETE_REQUEST takes case 3, the last numbered field of deleteVehicle_args.
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$deleteVehicle_args$_Fields[VehiclesApi.deleteVehicle_args._Fields.VEHICLE_DELETE_REQUEST.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // In each result map with a success value, SUCCESS is 1, AE 2, UE 3 and IPE 4; for example, a
    // switch over getVehicles_result fields that reaches UE branches on 3.
    $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_result$_Fields = new int[VehiclesApi.getVehicles_result._Fields.values().length];
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_result$_Fields[VehiclesApi.getVehicles_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_result$_Fields[VehiclesApi.getVehicles_result._Fields.AE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_result$_Fields[VehiclesApi.getVehicles_result._Fields.UE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_result$_Fields[VehiclesApi.getVehicles_result._Fields.IPE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_args$_Fields = new int[VehiclesApi.getVehicles_args._Fields.values().length];
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_args$_Fields[VehiclesApi.getVehicles_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_args$_Fields[VehiclesApi.getVehicles_args._Fields.SCOPE_ID.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      // getVehicles_args takes a REQUEST object as its third field, where the other args structs
      // take a vehicle-specific field.
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$getVehicles_args$_Fields[VehiclesApi.getVehicles_args._Fields.REQUEST.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_result$_Fields = new int[VehiclesApi.updateVehicle_result._Fields.values().length];
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_result$_Fields[VehiclesApi.updateVehicle_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_result$_Fields[VehiclesApi.updateVehicle_result._Fields.AE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_result$_Fields[VehiclesApi.updateVehicle_result._Fields.UE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_result$_Fields[VehiclesApi.updateVehicle_result._Fields.IPE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // updateVehicle_args is the only args map with four entries: VEHICLE_ID and VEHICLE_UPDATES
    // follow the two shared fields as 3 and 4.
    $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_args$_Fields = new int[VehiclesApi.updateVehicle_args._Fields.values().length];
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_args$_Fields[VehiclesApi.updateVehicle_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_args$_Fields[VehiclesApi.updateVehicle_args._Fields.SCOPE_ID.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_args$_Fields[VehiclesApi.updateVehicle_args._Fields.VEHICLE_ID.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$updateVehicle_args$_Fields[VehiclesApi.updateVehicle_args._Fields.VEHICLE_UPDATES.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // createVehicle_result uses the same four-entry numbering as getVehicles_result and
    // updateVehicle_result, so AE maps to 2 in all three.
    $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_result$_Fields = new int[VehiclesApi.createVehicle_result._Fields.values().length];
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_result$_Fields[VehiclesApi.createVehicle_result._Fields.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_result$_Fields[VehiclesApi.createVehicle_result._Fields.AE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_result$_Fields[VehiclesApi.createVehicle_result._Fields.UE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_result$_Fields[VehiclesApi.createVehicle_result._Fields.IPE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    // This is the last array built; once the block finishes, all eight maps are populated.
    $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_args$_Fields = new int[VehiclesApi.createVehicle_args._Fields.values().length];
    try {
      // createVehicle_args numbers the token 1, the scope id 2 and the VEHICLE field 3.
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_args$_Fields[VehiclesApi.createVehicle_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_args$_Fields[VehiclesApi.createVehicle_args._Fields.SCOPE_ID.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      // A slot left at 0 by an enum constant not listed here matches none of the numbered cases.
      $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$VehiclesApi$createVehicle_args$_Fields[VehiclesApi.createVehicle_args._Fields.VEHICLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
