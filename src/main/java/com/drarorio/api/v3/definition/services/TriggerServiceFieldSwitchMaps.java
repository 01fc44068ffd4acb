/*
 * Holds one int table per request (args) or response (result) field enum of each TriggerService
 * call, fifteen calls in all, so that code switching on such an enum can look up a case number by
 * the constant's ordinal. Each table has one slot per constant of its enum, taken from
 * values().length, and the static block then writes small 1-based case numbers into the slots of
 * the constants it names. The first table is built by its field initializer and the rest inside
 * the static block, all while the class is initialised, so every table is complete before any code
 * can read it. Each write sits in its own try block, so one constant missing at run time leaves
 * only its own slot at zero and the other writes still happen.
 */
package com.drarorio.api.v3.definition.services;

// Lookup tables from the ordinal of each TriggerService args/result field enum to its switch case index
class TriggerServiceFieldSwitchMaps {
    /**
     * Sized from values().length, so any ordinal of deleteTrigger_result._Fields is a valid index.
     * This initializer runs before the static block below because static initialisers execute in
     * textual order, and the block's first writes go into this array.
     */
    static final int[] deleteTriggerResultFields = new int[TriggerService.deleteTrigger_result._Fields.values().length];
    /**
     * This and the other blank finals below get their arrays inside the static block. The `new
     * int[...]` assignments sit outside the try blocks, so the compiler sees each final assigned
     * exactly once on every path; moving one inside a try would leave the field possibly
     * unassigned and fail to compile.
     */
    static final int[] deleteTriggerArgsFields;
    /**
     * The tables come in result/args pairs per call, and the numbers within a table are local to
     * it: the same constant name can map to a different number in another table, so case numbers
     * must never be copied from one table to another.
     */
    static final int[] updateTriggerResultFields;
    static final int[] updateTriggerArgsFields;
    static final int[] setTriggerResultFields;
    static final int[] setTriggerArgsFields;
    static final int[] setTriggerNameResultFields;
    static final int[] setTriggerNameArgsFields;
    /**
     * For getTriggersByEntity, the result table has four entries with no ONFE, and the args table
     * adds OFFSET and LIMIT after the entity.
     */
    static final int[] getTriggersByEntityResultFields;
    static final int[] getTriggersByEntityArgsFields;
    static final int[] getTriggersResultFields;
    static final int[] getTriggersArgsFields;
    static final int[] createTriggerResultFields;
    static final int[] createTriggerArgsFields;
    static final int[] getTriggerEventsCountByQueryResultFields;
    static final int[] getTriggerEventsCountByQueryArgsFields;
    static final int[] getTriggerEventsCountResultFields;
    static final int[] getTriggerEventsCountArgsFields;
    /**
     * For markTriggerEventAsRead, the result table has no IPE entry, so UE and ONFE take 3 and 4,
     * the same layout as the deleteTrigger result table.
     */
    static final int[] markTriggerEventAsReadResultFields;
    static final int[] markTriggerEventAsReadArgsFields;
    static final int[] getTriggersFromRequestResultFields;
    static final int[] getTriggersFromRequestArgsFields;
    static final int[] getTriggerEventsByQueryResultFields;
    static final int[] getTriggerEventsByQueryArgsFields;
    static final int[] getTriggerEventsByEntityResultFields;
    static final int[] getTriggerEventsByEntityArgsFields;
    static final int[] getTriggerEventsFromRequestResultFields;
    static final int[] getTriggerEventsFromRequestArgsFields;
    static final int[] getTriggerEventsResultFields;
    static final int[] getTriggerEventsArgsFields;

    static {
        // Each write is wrapped alone so a NoSuchFieldError, raised when a referenced enum
        // constant does not exist in the class loaded at run time, skips only that write. The
        // catch bodies are empty, so the missing constant's case number is simply never recorded
        // and the block carries on.
        try {
            // Worked example: whatever ordinal SUCCESS has, say 0, slot 0 now holds 1, so a switch
            // reading deleteTriggerResultFields[field.ordinal()] lands on case 1 for SUCCESS; a
            // constant never written here reads 0 and matches no numbered case.
            deleteTriggerResultFields[TriggerService.deleteTrigger_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteTriggerResultFields[TriggerService.deleteTrigger_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Without an IPE entry in this result enum, UE is numbered 3 here, whereas the
            // updateTrigger and setTrigger result tables give UE 4.
            deleteTriggerResultFields[TriggerService.deleteTrigger_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // ONFE gets 4 here, one less than the 5 it gets in the updateTrigger, setTrigger and
            // setTriggerName result tables.
            deleteTriggerResultFields[TriggerService.deleteTrigger_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Slots of any args constant not named below stay at the array default of 0, the value no
        // case number uses.
        deleteTriggerArgsFields = new int[TriggerService.deleteTrigger_args._Fields.values().length];
        try {
            // AUTHENTICATION_TOKEN is given 1 in every args table of this class, and the call's
            // own parameters follow from 2 upward.
            deleteTriggerArgsFields[TriggerService.deleteTrigger_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deleteTriggerArgsFields[TriggerService.deleteTrigger_args._Fields.TRIGGER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The updateTrigger result table is the first with five entries: SUCCESS, AE, IPE, UE and
        // ONFE numbered 1 to 5 in that order.
        updateTriggerResultFields = new int[TriggerService.updateTrigger_result._Fields.values().length];
        try {
            updateTriggerResultFields[TriggerService.updateTrigger_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateTriggerResultFields[TriggerService.updateTrigger_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Inserting IPE at 3 pushes UE to 4 and ONFE to 5, so the numbering of a result table
            // depends on which exceptions that call declares.
            updateTriggerResultFields[TriggerService.updateTrigger_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            updateTriggerResultFields[TriggerService.updateTrigger_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            updateTriggerResultFields[TriggerService.updateTrigger_result._Fields.ONFE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // updateTrigger args carry the token and a whole TRIGGER value; createTrigger args,
        // further down, have the same two-entry layout.
        updateTriggerArgsFields = new int[TriggerService.updateTrigger_args._Fields.values().length];
        try {
            updateTriggerArgsFields[TriggerService.updateTrigger_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateTriggerArgsFields[TriggerService.updateTrigger_args._Fields.TRIGGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        setTriggerResultFields = new int[TriggerService.setTrigger_result._Fields.values().length];
        try {
            setTriggerResultFields[TriggerService.setTrigger_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerResultFields[TriggerService.setTrigger_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerResultFields[TriggerService.setTrigger_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerResultFields[TriggerService.setTrigger_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerResultFields[TriggerService.setTrigger_result._Fields.ONFE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // setTrigger args have three entries: token, TRIGGER_ID at 2 and TRIGGER_DETAILS at 3.
        setTriggerArgsFields = new int[TriggerService.setTrigger_args._Fields.values().length];
        try {
            setTriggerArgsFields[TriggerService.setTrigger_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerArgsFields[TriggerService.setTrigger_args._Fields.TRIGGER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerArgsFields[TriggerService.setTrigger_args._Fields.TRIGGER_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        setTriggerNameResultFields = new int[TriggerService.setTriggerName_result._Fields.values().length];
        try {
            setTriggerNameResultFields[TriggerService.setTriggerName_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerNameResultFields[TriggerService.setTriggerName_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerNameResultFields[TriggerService.setTriggerName_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerNameResultFields[TriggerService.setTriggerName_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerNameResultFields[TriggerService.setTriggerName_result._Fields.ONFE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // setTriggerName args mirror setTrigger args except the third entry is TRIGGER_NAME.
        setTriggerNameArgsFields = new int[TriggerService.setTriggerName_args._Fields.values().length];
        try {
            setTriggerNameArgsFields[TriggerService.setTriggerName_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerNameArgsFields[TriggerService.setTriggerName_args._Fields.TRIGGER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            setTriggerNameArgsFields[TriggerService.setTriggerName_args._Fields.TRIGGER_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This result table stops at UE = 4 because no ONFE constant is named for
        // getTriggersByEntity; an ONFE slot, if the enum had one, would read 0.
        getTriggersByEntityResultFields = new int[TriggerService.getTriggersByEntity_result._Fields.values().length];
        try {
            getTriggersByEntityResultFields[TriggerService.getTriggersByEntity_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersByEntityResultFields[TriggerService.getTriggersByEntity_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersByEntityResultFields[TriggerService.getTriggersByEntity_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersByEntityResultFields[TriggerService.getTriggersByEntity_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Paging fields follow the entity: OFFSET at 3 and LIMIT at 4, the same pair numbers used
        // for getTriggerEventsByQuery args.
        getTriggersByEntityArgsFields = new int[TriggerService.getTriggersByEntity_args._Fields.values().length];
        try {
            getTriggersByEntityArgsFields[TriggerService.getTriggersByEntity_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersByEntityArgsFields[TriggerService.getTriggersByEntity_args._Fields.TRIGGER_ENTITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersByEntityArgsFields[TriggerService.getTriggersByEntity_args._Fields.OFFSET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersByEntityArgsFields[TriggerService.getTriggersByEntity_args._Fields.LIMIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        getTriggersResultFields = new int[TriggerService.getTriggers_result._Fields.values().length];
        try {
            getTriggersResultFields[TriggerService.getTriggers_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersResultFields[TriggerService.getTriggers_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersResultFields[TriggerService.getTriggers_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersResultFields[TriggerService.getTriggers_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getTriggers args hold only the token and TRIGGER_ENTITY, without the OFFSET and LIMIT
        // that getTriggersByEntity args carry.
        getTriggersArgsFields = new int[TriggerService.getTriggers_args._Fields.values().length];
        try {
            getTriggersArgsFields[TriggerService.getTriggers_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersArgsFields[TriggerService.getTriggers_args._Fields.TRIGGER_ENTITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // From here the result tables of createTrigger, the two count calls and the search calls
        // all use the four-entry layout SUCCESS 1, AE 2, IPE 3, UE 4.
        createTriggerResultFields = new int[TriggerService.createTrigger_result._Fields.values().length];
        try {
            createTriggerResultFields[TriggerService.createTrigger_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createTriggerResultFields[TriggerService.createTrigger_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            createTriggerResultFields[TriggerService.createTrigger_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            createTriggerResultFields[TriggerService.createTrigger_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        createTriggerArgsFields = new int[TriggerService.createTrigger_args._Fields.values().length];
        try {
            createTriggerArgsFields[TriggerService.createTrigger_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createTriggerArgsFields[TriggerService.createTrigger_args._Fields.TRIGGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        getTriggerEventsCountByQueryResultFields = new int[TriggerService.getTriggerEventsCountByQuery_result._Fields.values().length];
        try {
            getTriggerEventsCountByQueryResultFields[TriggerService.getTriggerEventsCountByQuery_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountByQueryResultFields[TriggerService.getTriggerEventsCountByQuery_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountByQueryResultFields[TriggerService.getTriggerEventsCountByQuery_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountByQueryResultFields[TriggerService.getTriggerEventsCountByQuery_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The count-by-query args pair the token with QUERY at 2, the same number QUERY gets in
        // getTriggerEventsByQuery args.
        getTriggerEventsCountByQueryArgsFields = new int[TriggerService.getTriggerEventsCountByQuery_args._Fields.values().length];
        try {
            getTriggerEventsCountByQueryArgsFields[TriggerService.getTriggerEventsCountByQuery_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountByQueryArgsFields[TriggerService.getTriggerEventsCountByQuery_args._Fields.QUERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        getTriggerEventsCountResultFields = new int[TriggerService.getTriggerEventsCount_result._Fields.values().length];
        try {
            getTriggerEventsCountResultFields[TriggerService.getTriggerEventsCount_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountResultFields[TriggerService.getTriggerEventsCount_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountResultFields[TriggerService.getTriggerEventsCount_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountResultFields[TriggerService.getTriggerEventsCount_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The count args put TRIGGER_EVENT_READ_STATUS at 2 and TRIGGER_ID at 3, the reverse of
        // getTriggerEvents args at the end of this block, where TRIGGER_ID is 2 and the read
        // status is 3.
        getTriggerEventsCountArgsFields = new int[TriggerService.getTriggerEventsCount_args._Fields.values().length];
        try {
            getTriggerEventsCountArgsFields[TriggerService.getTriggerEventsCount_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountArgsFields[TriggerService.getTriggerEventsCount_args._Fields.TRIGGER_EVENT_READ_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsCountArgsFields[TriggerService.getTriggerEventsCount_args._Fields.TRIGGER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // markTriggerEventAsRead result numbering matches deleteTrigger result: SUCCESS 1, AE 2,
        // UE 3, ONFE 4, with no IPE.
        markTriggerEventAsReadResultFields = new int[TriggerService.markTriggerEventAsRead_result._Fields.values().length];
        try {
            markTriggerEventAsReadResultFields[TriggerService.markTriggerEventAsRead_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            markTriggerEventAsReadResultFields[TriggerService.markTriggerEventAsRead_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            markTriggerEventAsReadResultFields[TriggerService.markTriggerEventAsRead_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            markTriggerEventAsReadResultFields[TriggerService.markTriggerEventAsRead_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Two-entry args: the token and TRIGGER_EVENT_ID at 2.
        markTriggerEventAsReadArgsFields = new int[TriggerService.markTriggerEventAsRead_args._Fields.values().length];
        try {
            markTriggerEventAsReadArgsFields[TriggerService.markTriggerEventAsRead_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            markTriggerEventAsReadArgsFields[TriggerService.markTriggerEventAsRead_args._Fields.TRIGGER_EVENT_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        getTriggersFromRequestResultFields = new int[TriggerService.getTriggersFromRequest_result._Fields.values().length];
        try {
            getTriggersFromRequestResultFields[TriggerService.getTriggersFromRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersFromRequestResultFields[TriggerService.getTriggersFromRequest_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersFromRequestResultFields[TriggerService.getTriggersFromRequest_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersFromRequestResultFields[TriggerService.getTriggersFromRequest_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getTriggersFromRequest args pair the token with a single REQUEST value at 2.
        getTriggersFromRequestArgsFields = new int[TriggerService.getTriggersFromRequest_args._Fields.values().length];
        try {
            getTriggersFromRequestArgsFields[TriggerService.getTriggersFromRequest_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggersFromRequestArgsFields[TriggerService.getTriggersFromRequest_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        getTriggerEventsByQueryResultFields = new int[TriggerService.getTriggerEventsByQuery_result._Fields.values().length];
        try {
            getTriggerEventsByQueryResultFields[TriggerService.getTriggerEventsByQuery_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByQueryResultFields[TriggerService.getTriggerEventsByQuery_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByQueryResultFields[TriggerService.getTriggerEventsByQuery_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByQueryResultFields[TriggerService.getTriggerEventsByQuery_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getTriggerEventsByQuery args: token 1, QUERY 2, OFFSET 3, LIMIT 4.
        getTriggerEventsByQueryArgsFields = new int[TriggerService.getTriggerEventsByQuery_args._Fields.values().length];
        try {
            getTriggerEventsByQueryArgsFields[TriggerService.getTriggerEventsByQuery_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByQueryArgsFields[TriggerService.getTriggerEventsByQuery_args._Fields.QUERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByQueryArgsFields[TriggerService.getTriggerEventsByQuery_args._Fields.OFFSET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByQueryArgsFields[TriggerService.getTriggerEventsByQuery_args._Fields.LIMIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        getTriggerEventsByEntityResultFields = new int[TriggerService.getTriggerEventsByEntity_result._Fields.values().length];
        try {
            getTriggerEventsByEntityResultFields[TriggerService.getTriggerEventsByEntity_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByEntityResultFields[TriggerService.getTriggerEventsByEntity_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByEntityResultFields[TriggerService.getTriggerEventsByEntity_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByEntityResultFields[TriggerService.getTriggerEventsByEntity_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Five-entry args: token 1, ENTITY 2, TRIGGER_EVENT_READ_STATUS 3, then OFFSET 4 and LIMIT
        // 5, so the paging numbers sit one higher than in getTriggersByEntity args.
        getTriggerEventsByEntityArgsFields = new int[TriggerService.getTriggerEventsByEntity_args._Fields.values().length];
        try {
            getTriggerEventsByEntityArgsFields[TriggerService.getTriggerEventsByEntity_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByEntityArgsFields[TriggerService.getTriggerEventsByEntity_args._Fields.ENTITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByEntityArgsFields[TriggerService.getTriggerEventsByEntity_args._Fields.TRIGGER_EVENT_READ_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByEntityArgsFields[TriggerService.getTriggerEventsByEntity_args._Fields.OFFSET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsByEntityArgsFields[TriggerService.getTriggerEventsByEntity_args._Fields.LIMIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        getTriggerEventsFromRequestResultFields = new int[TriggerService.getTriggerEventsFromRequest_result._Fields.values().length];
        try {
            getTriggerEventsFromRequestResultFields[TriggerService.getTriggerEventsFromRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsFromRequestResultFields[TriggerService.getTriggerEventsFromRequest_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsFromRequestResultFields[TriggerService.getTriggerEventsFromRequest_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsFromRequestResultFields[TriggerService.getTriggerEventsFromRequest_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getTriggerEventsFromRequest args pair the token with TRIGGER_EVENT_SEARCH_REQUEST at 2.
        getTriggerEventsFromRequestArgsFields = new int[TriggerService.getTriggerEventsFromRequest_args._Fields.values().length];
        try {
            getTriggerEventsFromRequestArgsFields[TriggerService.getTriggerEventsFromRequest_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsFromRequestArgsFields[TriggerService.getTriggerEventsFromRequest_args._Fields.TRIGGER_EVENT_SEARCH_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getTriggerEvents result table has the same four-entry layout as the other search
        // calls, with no ONFE.
        getTriggerEventsResultFields = new int[TriggerService.getTriggerEvents_result._Fields.values().length];
        try {
            getTriggerEventsResultFields[TriggerService.getTriggerEvents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsResultFields[TriggerService.getTriggerEvents_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsResultFields[TriggerService.getTriggerEvents_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsResultFields[TriggerService.getTriggerEvents_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getTriggerEvents args have five entries: token 1, TRIGGER_ID 2,
        // TRIGGER_EVENT_READ_STATUS 3, OFFSET 4, LIMIT 5.
        getTriggerEventsArgsFields = new int[TriggerService.getTriggerEvents_args._Fields.values().length];
        try {
            getTriggerEventsArgsFields[TriggerService.getTriggerEvents_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsArgsFields[TriggerService.getTriggerEvents_args._Fields.TRIGGER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsArgsFields[TriggerService.getTriggerEvents_args._Fields.TRIGGER_EVENT_READ_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getTriggerEventsArgsFields[TriggerService.getTriggerEvents_args._Fields.OFFSET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last write of the block; once it finishes, each of the thirty finals
            // refers to its filled table, and class initialisation completes.
            getTriggerEventsArgsFields[TriggerService.getTriggerEvents_args._Fields.LIMIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
