/*
 * Builds lookup tables that turn each Thrift _Fields enum constant of the GreenFlag argument and
 * result structs into a small positive case number for a switch. There is one int array per
 * struct, sized to that enum's value count and indexed by ordinal. The arrays are filled once,
 * when the class is first initialized, and are only read afterwards. An entry left at zero marks a
 * constant that has no case of its own.
 */
package com.drarorio.api.v3.definition.services.clients.greenflag;

// Maps the ordinals of the generated _Fields enums to switch case indices.
class GreenFlag$1 {
    /**
     * Sized from values().length so every ordinal of getBatteryInfo_result._Fields is a valid
     * index. This one array is created at its declaration, before the static block runs. The
     * remaining arrays are created inside the block, each just before its own entries are written.
     */
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBatteryInfo_result$_Fields = new int[GreenFlag.getBatteryInfo_result._Fields.values().length];
    /**
     * Declared final without an initializer, so the static block must assign it exactly once; the
     * same holds for every array below.
     */
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBatteryInfo_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getVehicleHealthInfo_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getVehicleHealthInfo_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getRescueProgress_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getRescueProgress_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBrands_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBrands_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getSymptomMenu_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getSymptomMenu_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getPolicies_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getPolicies_args$_Fields;

    static {
        // Each write sits in its own try, so a NoSuchFieldError for one missing enum constant
        // skips only that entry. The later entries and arrays are still filled, and class
        // initialization does not fail.
        try {
            // SUCCESS maps to case 1. For example, if getBatteryInfo_result._Fields has three
            // constants and SUCCESS has ordinal 0, the array has length 3 and element 0 becomes 1.
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBatteryInfo_result$_Fields[GreenFlag.getBatteryInfo_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // AE gets case 2 whatever its ordinal is; a switch that reads the array at
            // AE.ordinal() then jumps to its second case.
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBatteryInfo_result$_Fields[GreenFlag.getBatteryInfo_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // UE completes the battery result table at case 3. Any further constant in that enum
            // stays at 0 and takes a switch's default path.
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBatteryInfo_result$_Fields[GreenFlag.getBatteryInfo_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The argument table has a single mapped constant, so it holds one 1 and zeros in every
        // other slot the enum may have.
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBatteryInfo_args$_Fields = new int[GreenFlag.getBatteryInfo_args._Fields.values().length];
        try {
            // AUTHENTICATION_TOKEN is case 1 in every argument table written here.
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBatteryInfo_args$_Fields[GreenFlag.getBatteryInfo_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The vehicle-health, rescue-progress, brands, symptom-menu and policies result tables
        // follow the same three-entry pattern as the battery table: SUCCESS 1, AE 2, UE 3.
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getVehicleHealthInfo_result$_Fields = new int[GreenFlag.getVehicleHealthInfo_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getVehicleHealthInfo_result$_Fields[GreenFlag.getVehicleHealthInfo_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getVehicleHealthInfo_result$_Fields[GreenFlag.getVehicleHealthInfo_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getVehicleHealthInfo_result$_Fields[GreenFlag.getVehicleHealthInfo_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getVehicleHealthInfo_args$_Fields = new int[GreenFlag.getVehicleHealthInfo_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getVehicleHealthInfo_args$_Fields[GreenFlag.getVehicleHealthInfo_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getRescueProgress_result$_Fields = new int[GreenFlag.getRescueProgress_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getRescueProgress_result$_Fields[GreenFlag.getRescueProgress_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getRescueProgress_result$_Fields[GreenFlag.getRescueProgress_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getRescueProgress_result$_Fields[GreenFlag.getRescueProgress_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getRescueProgress_args$_Fields = new int[GreenFlag.getRescueProgress_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getRescueProgress_args$_Fields[GreenFlag.getRescueProgress_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The addPolicy result adds a fourth constant, IPE, so its table runs from 1 to 4.
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_result$_Fields = new int[GreenFlag.addPolicy_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_result$_Fields[GreenFlag.addPolicy_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_result$_Fields[GreenFlag.addPolicy_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_result$_Fields[GreenFlag.addPolicy_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: with four constants where IPE has ordinal 3, element 3 is set to 4, and the
            // switch goes to its fourth case for the ipe field.
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_result$_Fields[GreenFlag.addPolicy_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Argument tables for calls that take a request carry two entries: AUTHENTICATION_TOKEN at
        // 1 and the request field at 2.
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_args$_Fields = new int[GreenFlag.addPolicy_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_args$_Fields[GreenFlag.addPolicy_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$addPolicy_args$_Fields[GreenFlag.addPolicy_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBrands_result$_Fields = new int[GreenFlag.getBrands_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBrands_result$_Fields[GreenFlag.getBrands_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBrands_result$_Fields[GreenFlag.getBrands_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBrands_result$_Fields[GreenFlag.getBrands_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBrands_args$_Fields = new int[GreenFlag.getBrands_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getBrands_args$_Fields[GreenFlag.getBrands_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getSymptomMenu_result$_Fields = new int[GreenFlag.getSymptomMenu_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getSymptomMenu_result$_Fields[GreenFlag.getSymptomMenu_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getSymptomMenu_result$_Fields[GreenFlag.getSymptomMenu_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getSymptomMenu_result$_Fields[GreenFlag.getSymptomMenu_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getSymptomMenu_args$_Fields = new int[GreenFlag.getSymptomMenu_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getSymptomMenu_args$_Fields[GreenFlag.getSymptomMenu_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // No SUCCESS entry is written for requestCallout_result, so numbering starts at AE. Here
        // AE is 1, UE 2 and IPE 3, unlike the other result tables, where AE is 2.
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_result$_Fields = new int[GreenFlag.requestCallout_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_result$_Fields[GreenFlag.requestCallout_result._Fields.AE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_result$_Fields[GreenFlag.requestCallout_result._Fields.UE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers are local to each table, so the same constant name can map to different
            // numbers in different arrays. A switch must read the array that belongs to its own
            // enum.
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_result$_Fields[GreenFlag.requestCallout_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_args$_Fields = new int[GreenFlag.requestCallout_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_args$_Fields[GreenFlag.requestCallout_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$requestCallout_args$_Fields[GreenFlag.requestCallout_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // updateEligibilityStatus_result uses the four-entry pattern, like addPolicy_result.
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_result$_Fields = new int[GreenFlag.updateEligibilityStatus_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_result$_Fields[GreenFlag.updateEligibilityStatus_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_result$_Fields[GreenFlag.updateEligibilityStatus_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_result$_Fields[GreenFlag.updateEligibilityStatus_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_result$_Fields[GreenFlag.updateEligibilityStatus_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_args$_Fields = new int[GreenFlag.updateEligibilityStatus_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_args$_Fields[GreenFlag.updateEligibilityStatus_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The second argument of updateEligibilityStatus is BOOKING_ELIGIBILITY_REQUEST rather
            // than REQUEST, and it still takes case 2.
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$updateEligibilityStatus_args$_Fields[GreenFlag.updateEligibilityStatus_args._Fields.BOOKING_ELIGIBILITY_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getPolicies_result uses the three-entry pattern. Its array is allocated first because
        // the writes below index into it.
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getPolicies_result$_Fields = new int[GreenFlag.getPolicies_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getPolicies_result$_Fields[GreenFlag.getPolicies_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getPolicies_result$_Fields[GreenFlag.getPolicies_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getPolicies_result$_Fields[GreenFlag.getPolicies_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This is the last table. Once it is filled, the static block ends, class initialization
        // completes, and every array is ready to read.
        $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getPolicies_args$_Fields = new int[GreenFlag.getPolicies_args._Fields.values().length];
        try {
            // getPolicies_args maps only AUTHENTICATION_TOKEN, to case 1.
            $SwitchMap$com$drarorio$api$v3$definition$services$clients$greenflag$GreenFlag$getPolicies_args$_Fields[GreenFlag.getPolicies_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
