/*
 * Builds fourteen static int arrays, two for each of seven ServiceApi calls (one for the argument
 * field enum, one for the result field enum), that turn an enum constant's ordinal into a small
 * case number. Each array is sized from its enum's values() and filled once, when this class is
 * first initialized. A switch over a field can then read array[field.ordinal()] and branch on the
 * stored number. Within a table, slots get 1, 2, 3 and so on in the order the constants are listed
 * below, and any slot that is not assigned keeps Java's default of 0.
 */
package com.drarorio.api.v3.definition.services;

// Ordinal lookup tables for switches over the ServiceApi argument and result field enums.
class ServiceApi$1 {
    /**
     * This table is created by its own field initializer, which runs before the static block
     * because static initializers execute in textual order. The other thirteen tables are
     * allocated inside the block, each just before its slots are filled. Sizing by values().length
     * makes every ordinal of the enum a valid index, so a lookup stays in bounds even for
     * constants that get no case number.
     */
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfigurationJson_result$_Fields = new int[ServiceApi.getUserConfigurationJson_result._Fields.values().length];
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfigurationJson_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfigurationJson_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfigurationJson_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfiguration_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfiguration_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_args$_Fields;

    static {
        // If the loaded ServiceApi class has no constant with the referenced name, the field
        // access throws NoSuchFieldError. Catching it leaves that slot at 0, so the lookup matches
        // no numbered case, and initialization continues instead of failing with
        // ExceptionInInitializerError. Each assignment has its own try, so one missing constant
        // does not skip the ones after it.
        try {
            // The stored value is a position, not the ordinal. SUCCESS gets 1, AE 2 and UE 3
            // whatever ordinals those constants really have, so the case numbers stay fixed if the
            // enum's declaration order changes.
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfigurationJson_result$_Fields[ServiceApi.getUserConfigurationJson_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfigurationJson_result$_Fields[ServiceApi.getUserConfigurationJson_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfigurationJson_result$_Fields[ServiceApi.getUserConfigurationJson_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Argument tables are numbered independently of result tables. Here AUTH_TOKEN maps to 1
        // and REQUEST to 2, while in the result table above 1 meant SUCCESS, so a case number only
        // has meaning together with the table it was read from.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfigurationJson_args$_Fields = new int[ServiceApi.getUserConfigurationJson_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfigurationJson_args$_Fields[ServiceApi.getUserConfigurationJson_args._Fields.AUTH_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfigurationJson_args$_Fields[ServiceApi.getUserConfigurationJson_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same three-way numbering as the table above (SUCCESS 1, AE 2, UE 3), but kept in a
        // separate array sized by this result's own enum.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfigurationJson_result$_Fields = new int[ServiceApi.getServiceConfigurationJson_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfigurationJson_result$_Fields[ServiceApi.getServiceConfigurationJson_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfigurationJson_result$_Fields[ServiceApi.getServiceConfigurationJson_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfigurationJson_result$_Fields[ServiceApi.getServiceConfigurationJson_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Only REQUEST is numbered for these arguments, so it takes 1. No token constant is
        // listed, and any other constant this enum declares reads back as 0.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfigurationJson_args$_Fields = new int[ServiceApi.getServiceConfigurationJson_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfigurationJson_args$_Fields[ServiceApi.getServiceConfigurationJson_args._Fields.REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Four constants are listed here, with IPE third. A field equal to IPE looks up 3, and UE
        // looks up 4, one higher than UE's 3 in the three-constant tables.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_result$_Fields = new int[ServiceApi.getConfiguration_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_result$_Fields[ServiceApi.getConfiguration_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_result$_Fields[ServiceApi.getConfiguration_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_result$_Fields[ServiceApi.getConfiguration_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_result$_Fields[ServiceApi.getConfiguration_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Same argument layout as getUserConfigurationJson_args: AUTH_TOKEN 1, REQUEST 2.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_args$_Fields = new int[ServiceApi.getConfiguration_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_args$_Fields[ServiceApi.getConfiguration_args._Fields.AUTH_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getConfiguration_args$_Fields[ServiceApi.getConfiguration_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Three-slot result layout again: SUCCESS 1, AE 2, UE 3, with no IPE slot.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_result$_Fields = new int[ServiceApi.getUserConfiguration_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_result$_Fields[ServiceApi.getUserConfiguration_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_result$_Fields[ServiceApi.getUserConfiguration_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_result$_Fields[ServiceApi.getUserConfiguration_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_args$_Fields = new int[ServiceApi.getUserConfiguration_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_args$_Fields[ServiceApi.getUserConfiguration_args._Fields.AUTH_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getUserConfiguration_args$_Fields[ServiceApi.getUserConfiguration_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // SUCCESS 1, AE 2, UE 3, matching the other configuration results that list no IPE.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfiguration_result$_Fields = new int[ServiceApi.getServiceConfiguration_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfiguration_result$_Fields[ServiceApi.getServiceConfiguration_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfiguration_result$_Fields[ServiceApi.getServiceConfiguration_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfiguration_result$_Fields[ServiceApi.getServiceConfiguration_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // As with the JSON variant, REQUEST is the only numbered argument and takes 1.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfiguration_args$_Fields = new int[ServiceApi.getServiceConfiguration_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getServiceConfiguration_args$_Fields[ServiceApi.getServiceConfiguration_args._Fields.REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // No SUCCESS is listed, so numbering here starts at AE: AE 1, IPE 2, UE 3. Code reading
        // this table must treat 1 as AE, not as the success case that 1 means in the other result
        // tables.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_result$_Fields = new int[ServiceApi.sendUpdateVersionEmail_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_result$_Fields[ServiceApi.sendUpdateVersionEmail_result._Fields.AE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_result$_Fields[ServiceApi.sendUpdateVersionEmail_result._Fields.IPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_result$_Fields[ServiceApi.sendUpdateVersionEmail_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The token constant is looked up by the name AUTHENTICATION_TOKEN, not AUTH_TOKEN as in
        // the configuration argument tables. If that name is absent at runtime, the lookup lands
        // in the catch and the slot stays 0.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_args$_Fields = new int[ServiceApi.sendUpdateVersionEmail_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_args$_Fields[ServiceApi.sendUpdateVersionEmail_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$sendUpdateVersionEmail_args$_Fields[ServiceApi.sendUpdateVersionEmail_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same four-slot layout as getConfiguration_result: SUCCESS 1, AE 2, IPE 3, UE 4.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_result$_Fields = new int[ServiceApi.getVersionDetails_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_result$_Fields[ServiceApi.getVersionDetails_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_result$_Fields[ServiceApi.getVersionDetails_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_result$_Fields[ServiceApi.getVersionDetails_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_result$_Fields[ServiceApi.getVersionDetails_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Last table, numbered like sendUpdateVersionEmail_args with AUTHENTICATION_TOKEN 1 and
        // REQUEST 2. When this block returns, all fourteen arrays are filled and class
        // initialization is complete.
        $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_args$_Fields = new int[ServiceApi.getVersionDetails_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_args$_Fields[ServiceApi.getVersionDetails_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$ServiceApi$getVersionDetails_args$_Fields[ServiceApi.getVersionDetails_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
