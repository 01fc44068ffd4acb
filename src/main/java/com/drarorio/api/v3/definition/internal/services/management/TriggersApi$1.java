/*
 * Builds one int lookup table for each argument and result struct of the trigger service, indexed
 * by the ordinal of that struct's _Fields enum. The tables are filled once during class
 * initialization, in this order: deleteTrigger, updateTrigger, setTriggerName, getTriggers,
 * createTrigger, getTriggerEventsByQuery, getTriggerEvents, with the result table before the args
 * table each time. Each listed constant gets a number from 1 upward in listing order, and every
 * slot left unassigned keeps Java's default of 0. Each store has its own NoSuchFieldError catch,
 * so a constant that is absent from the loaded enum is skipped and the initializer still finishes.
 */
package com.drarorio.api.v3.definition.internal.services.management;

/**
 * Maps the field enums of the TriggersApi argument and result structs to
 * switch indexes.
 */
class TriggersApi$1 {
    /**
     * Only this table is created in its field initializer. Static initializers run in textual
     * order, so it already exists when the static block below stores into it. Its length is
     * values().length of the enum, so every ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_result$_Fields = new int[TriggersApi.deleteTrigger_result._Fields.values().length];
    /**
     * The other thirteen tables have no initializer. As final static fields, each is assigned
     * exactly once inside the static block, just before its own entries are stored.
     */
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_args$_Fields;

    static {
        // Each try wraps a single store, so one missing constant cannot stop the rest.
        // NoSuchFieldError is raised while the constant for the index is resolved, before anything
        // is written, and the empty catch moves on to the next entry.
        try {
            // The value stored is the listing position, not the ordinal. For example, if AE had
            // ordinal 2 in its enum, slot 2 would become 1. Because numbering starts at 1, no
            // listed constant can share the 0 that an unlisted slot reads.
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_result$_Fields[TriggersApi.deleteTrigger_result._Fields.AE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // UE follows AE directly here because this table lists no IPE.
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_result$_Fields[TriggersApi.deleteTrigger_result._Fields.UE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // ONFE is listed only in the deleteTrigger, updateTrigger and setTriggerName result
            // tables, always as the last entry, at 3, 5 and 4 respectively.
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_result$_Fields[TriggersApi.deleteTrigger_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from the enum's current values(), so a struct that gains a field still gets a slot
        // for it, and that slot reads 0 until it is listed here.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_args$_Fields = new int[TriggersApi.deleteTrigger_args._Fields.values().length];
        try {
            // Every args table in this class lists AUTHENTICATION_TOKEN first and SCOPE_ID second,
            // so those two always read 1 and 2. The fields specific to each struct follow from 3.
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_args$_Fields[TriggersApi.deleteTrigger_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_args$_Fields[TriggersApi.deleteTrigger_args._Fields.SCOPE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$deleteTrigger_args$_Fields[TriggersApi.deleteTrigger_args._Fields.TRIGGER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // A result table with a SUCCESS entry lists it first at 1, which moves each exception
        // field up by one. Here AE is 2, IPE 3, UE 4 and ONFE 5, whereas the deleteTrigger table
        // has AE at 1 and UE at 2.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_result$_Fields = new int[TriggersApi.updateTrigger_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_result$_Fields[TriggersApi.updateTrigger_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_result$_Fields[TriggersApi.updateTrigger_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // IPE is listed in every result table except the deleteTrigger one.
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_result$_Fields[TriggersApi.updateTrigger_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_result$_Fields[TriggersApi.updateTrigger_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_result$_Fields[TriggersApi.updateTrigger_result._Fields.ONFE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Three entries: TRIGGER at 3 takes the position that TRIGGER_ID holds in the
        // deleteTrigger args table.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_args$_Fields = new int[TriggersApi.updateTrigger_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_args$_Fields[TriggersApi.updateTrigger_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_args$_Fields[TriggersApi.updateTrigger_args._Fields.SCOPE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$updateTrigger_args$_Fields[TriggersApi.updateTrigger_args._Fields.TRIGGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // No SUCCESS entry here, so numbering starts with AE at 1, as in the deleteTrigger table.
        // IPE is included at 2, which moves UE to 3 and ONFE to 4.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_result$_Fields = new int[TriggersApi.setTriggerName_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_result$_Fields[TriggersApi.setTriggerName_result._Fields.AE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_result$_Fields[TriggersApi.setTriggerName_result._Fields.IPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_result$_Fields[TriggersApi.setTriggerName_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_result$_Fields[TriggersApi.setTriggerName_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Four entries: after the shared first two come TRIGGER_ID at 3 and TRIGGER_NAME at 4.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_args$_Fields = new int[TriggersApi.setTriggerName_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_args$_Fields[TriggersApi.setTriggerName_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_args$_Fields[TriggersApi.setTriggerName_args._Fields.SCOPE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_args$_Fields[TriggersApi.setTriggerName_args._Fields.TRIGGER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$setTriggerName_args$_Fields[TriggersApi.setTriggerName_args._Fields.TRIGGER_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // SUCCESS, AE, IPE and UE take 1 to 4, and no ONFE entry is listed for this table.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_result$_Fields = new int[TriggersApi.getTriggers_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_result$_Fields[TriggersApi.getTriggers_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_result$_Fields[TriggersApi.getTriggers_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_result$_Fields[TriggersApi.getTriggers_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_result$_Fields[TriggersApi.getTriggers_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Five entries, with OFFSET and LIMIT last at 4 and 5, the same positions they hold in the
        // getTriggerEventsByQuery args table.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_args$_Fields = new int[TriggersApi.getTriggers_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_args$_Fields[TriggersApi.getTriggers_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_args$_Fields[TriggersApi.getTriggers_args._Fields.SCOPE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_args$_Fields[TriggersApi.getTriggers_args._Fields.TRIGGER_ENTITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_args$_Fields[TriggersApi.getTriggers_args._Fields.OFFSET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggers_args$_Fields[TriggersApi.getTriggers_args._Fields.LIMIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The four fields listed here, SUCCESS 1, AE 2, IPE 3 and UE 4, are the ones
        // CreateTriggerCallback sets on a createTrigger_result: success on completion, and ae, ipe
        // or ue on error.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_result$_Fields = new int[TriggersApi.createTrigger_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_result$_Fields[TriggersApi.createTrigger_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_result$_Fields[TriggersApi.createTrigger_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_result$_Fields[TriggersApi.createTrigger_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_result$_Fields[TriggersApi.createTrigger_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Same layout as the updateTrigger args table, with TRIGGER at 3.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_args$_Fields = new int[TriggersApi.createTrigger_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_args$_Fields[TriggersApi.createTrigger_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_args$_Fields[TriggersApi.createTrigger_args._Fields.SCOPE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$createTrigger_args$_Fields[TriggersApi.createTrigger_args._Fields.TRIGGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Same four-entry shape as the getTriggers and createTrigger result tables.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_result$_Fields = new int[TriggersApi.getTriggerEventsByQuery_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_result$_Fields[TriggersApi.getTriggerEventsByQuery_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_result$_Fields[TriggersApi.getTriggerEventsByQuery_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_result$_Fields[TriggersApi.getTriggerEventsByQuery_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_result$_Fields[TriggersApi.getTriggerEventsByQuery_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // QUERY takes position 3, the slot TRIGGER_ENTITY holds in the getTriggers args table,
        // followed by OFFSET at 4 and LIMIT at 5.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_args$_Fields = new int[TriggersApi.getTriggerEventsByQuery_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_args$_Fields[TriggersApi.getTriggerEventsByQuery_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_args$_Fields[TriggersApi.getTriggerEventsByQuery_args._Fields.SCOPE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_args$_Fields[TriggersApi.getTriggerEventsByQuery_args._Fields.QUERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_args$_Fields[TriggersApi.getTriggerEventsByQuery_args._Fields.OFFSET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEventsByQuery_args$_Fields[TriggersApi.getTriggerEventsByQuery_args._Fields.LIMIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Again SUCCESS, AE, IPE and UE take 1 to 4.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_result$_Fields = new int[TriggersApi.getTriggerEvents_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_result$_Fields[TriggersApi.getTriggerEvents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_result$_Fields[TriggersApi.getTriggerEvents_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_result$_Fields[TriggersApi.getTriggerEvents_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_result$_Fields[TriggersApi.getTriggerEvents_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The last table to be allocated. Its args list has only three entries, with REQUEST at 3
        // and no OFFSET or LIMIT.
        $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_args$_Fields = new int[TriggersApi.getTriggerEvents_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_args$_Fields[TriggersApi.getTriggerEvents_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_args$_Fields[TriggersApi.getTriggerEvents_args._Fields.SCOPE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the final store. Once the block completes, every table field is non-null,
            // though any slot whose constant was missing or is not listed still holds 0.
            $SwitchMap$com$drarorio$api$v3$definition$internal$services$management$TriggersApi$getTriggerEvents_args$_Fields[TriggersApi.getTriggerEvents_args._Fields.REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
