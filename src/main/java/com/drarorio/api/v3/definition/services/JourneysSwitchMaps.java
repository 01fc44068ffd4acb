/*
 * Builds lookup tables that turn a constant of a _Fields enum nested in Journeys into a small
 * positive case number, so that a switch elsewhere in this package can branch on that constant
 * with a plain int. There is one table for each args enum and one for each result enum of every
 * Journeys operation. Each table is an int array sized by its enum's values() count and filled
 * once, during class initialization. A slot for a constant that is not listed, or whose lookup
 * failed, keeps Java's default of 0. Every table must be allocated before its entries are written.
 * Readers index a table with constant.ordinal() and get the number assigned below.
 */
package com.drarorio.api.v3.definition.services;

// Maps each _Fields constant's ordinal to a switch case index; constants missing at runtime are skipped.
class JourneysSwitchMaps {
    /**
     * Unlike the other tables, this one is created in its own declaration. Java runs static field
     * initializers and static blocks in textual order, so this table already exists when the
     * static block writes its first entries. Sizing it by values().length gives one slot per
     * constant, so every ordinal from 0 to length minus 1 is a valid index.
     */
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_result$_Fields = new int[Journeys.uploadJourneyPart_result._Fields.values().length];
    /**
     * This table and every one after it is a blank final. The static block must assign each of
     * them exactly once, and javac rejects a path that leaves one unassigned or assigns it twice.
     * The _args and _result suffixes pair the two enums of one Journeys operation, and each pair
     * is filled one after the other below.
     */
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getAvailableJourneyTags_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getAvailableJourneyTags_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_args$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_result$_Fields;
    static final int[] $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_args$_Fields;

    static {
        // Each entry sits in its own try block. If a constant no longer exists in the loaded enum,
        // resolving the reference throws NoSuchFieldError. Only that entry is skipped, and its
        // slot stays 0, while the rest of this table and all later tables are still filled.
        try {
            // For example, if SUCCESS is declared first in its enum, its ordinal is 0 and slot 0
            // becomes 1, so table[SUCCESS.ordinal()] reads 1. Case numbers start at 1 so they
            // never clash with the 0 left in unfilled slots. SUCCESS is number 1 in every result
            // table in this class.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_result$_Fields[Journeys.uploadJourneyPart_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // AE is number 2 in every result table here. The numbers follow the order of these
            // statements, not the enum's declaration order. Because the ordinal is looked up at
            // run time, a reordered enum still maps each named constant to the same case number.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_result$_Fields[Journeys.uploadJourneyPart_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // IPE takes 3 in this table. Its number is not the same in every table, as the other
            // result tables below show.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_result$_Fields[Journeys.uploadJourneyPart_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // UE closes this table at 4. With four listed constants, any further constant in this
            // enum would read 0 and match none of the four numbers.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_result$_Fields[Journeys.uploadJourneyPart_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The args table is allocated only after the result table is complete, and before any
        // write into it. A write into the still-null field would throw NullPointerException. The
        // catch clauses here catch only NoSuchFieldError, so that exception would abort class
        // initialization.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_args$_Fields = new int[Journeys.uploadJourneyPart_args._Fields.values().length];
        try {
            // AUTHENTICATION_TOKEN is number 1 in each of the fifteen args tables in this class,
            // so its case number is the same in every args switch.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_args$_Fields[Journeys.uploadJourneyPart_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // JOURNEY_PART_UPLOAD_REQUEST is the only other entry in this table, at 2. A two-entry
            // args table leaves every other slot at 0.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$uploadJourneyPart_args$_Fields[Journeys.uploadJourneyPart_args._Fields.JOURNEY_PART_UPLOAD_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This result table lists five constants, one more than the upload table. ONFE takes 3 and
        // pushes IPE and UE to 4 and 5. The same name can carry a different case number in
        // different tables, so each switch must read its own table.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_result$_Fields = new int[Journeys.setJourneyName_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_result$_Fields[Journeys.setJourneyName_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_result$_Fields[Journeys.setJourneyName_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // ONFE appears only in some result tables. In every table that has it, ONFE is listed
            // third, right after AE.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_result$_Fields[Journeys.setJourneyName_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_result$_Fields[Journeys.setJourneyName_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_result$_Fields[Journeys.setJourneyName_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The setJourneyName_args table has three entries. JOURNEY_ID and NAME get 2 and 3 after
        // the token at 1.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_args$_Fields = new int[Journeys.setJourneyName_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_args$_Fields[Journeys.setJourneyName_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_args$_Fields[Journeys.setJourneyName_args._Fields.JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$setJourneyName_args$_Fields[Journeys.setJourneyName_args._Fields.NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This is the largest table, with six numbered entries. It is also the only result table
        // where UE is not last: UE gets 5 and IPE gets 6.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_result$_Fields = new int[Journeys.updateJourneyTag_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_result$_Fields[Journeys.updateJourneyTag_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_result$_Fields[Journeys.updateJourneyTag_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_result$_Fields[Journeys.updateJourneyTag_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // JTUE appears in this table alone, at 4, between ONFE and UE.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_result$_Fields[Journeys.updateJourneyTag_result._Fields.JTUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_result$_Fields[Journeys.updateJourneyTag_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, if IPE's ordinal were 3, slot 3 here would hold 6, even though the
            // tagJourney and setJourneyName tables give IPE 4. The stored number comes from this
            // statement, not from where IPE sits in the enum.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_result$_Fields[Journeys.updateJourneyTag_result._Fields.IPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // This table is allocated only after every updateJourneyTag_result entry has been written,
        // following the same allocate-then-fill order as every other pair.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_args$_Fields = new int[Journeys.updateJourneyTag_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_args$_Fields[Journeys.updateJourneyTag_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // REQUEST is number 2 in five args tables: updateJourneyTag, getLatestJourney,
            // getJourneysSummaries, getJourneyCounts and getJourneySummariesFromRequest. They are
            // separate arrays, so equal numbers across them do not link the enums.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$updateJourneyTag_args$_Fields[Journeys.updateJourneyTag_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The tagJourney_result table uses exactly the numbering of setJourneyName_result: SUCCESS
        // 1, AE 2, ONFE 3, IPE 4, UE 5.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_result$_Fields = new int[Journeys.tagJourney_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_result$_Fields[Journeys.tagJourney_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_result$_Fields[Journeys.tagJourney_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_result$_Fields[Journeys.tagJourney_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_result$_Fields[Journeys.tagJourney_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_result$_Fields[Journeys.tagJourney_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_args$_Fields = new int[Journeys.tagJourney_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_args$_Fields[Journeys.tagJourney_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // JOURNEY_ID is 2 here, as it is in setJourneyName_args.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_args$_Fields[Journeys.tagJourney_args._Fields.JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // TAG_ID is the last of three args entries, at 3.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$tagJourney_args$_Fields[Journeys.tagJourney_args._Fields.TAG_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The getAvailableJourneyTags_result table holds three entries, SUCCESS, AE and UE,
        // numbered 1 to 3. Any other constant of that enum reads 0.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getAvailableJourneyTags_result$_Fields = new int[Journeys.getAvailableJourneyTags_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getAvailableJourneyTags_result$_Fields[Journeys.getAvailableJourneyTags_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getAvailableJourneyTags_result$_Fields[Journeys.getAvailableJourneyTags_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getAvailableJourneyTags_result$_Fields[Journeys.getAvailableJourneyTags_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This args table gets a single entry. For an enum with n constants, n minus 1 slots stay
        // 0 and only AUTHENTICATION_TOKEN's slot holds 1.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getAvailableJourneyTags_args$_Fields = new int[Journeys.getAvailableJourneyTags_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getAvailableJourneyTags_args$_Fields[Journeys.getAvailableJourneyTags_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The getJourneyEvents_result table uses the four-entry shape SUCCESS, AE, ONFE and UE,
        // numbered 1 to 4. The getJourneyMapPoints, ackJourneyParts, getJourneySummaries and
        // getJourneySummariesFromRequest result tables share that shape.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_result$_Fields = new int[Journeys.getJourneyEvents_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_result$_Fields[Journeys.getJourneyEvents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_result$_Fields[Journeys.getJourneyEvents_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_result$_Fields[Journeys.getJourneyEvents_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_result$_Fields[Journeys.getJourneyEvents_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_args$_Fields = new int[Journeys.getJourneyEvents_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_args$_Fields[Journeys.getJourneyEvents_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // CLIENT_JOURNEY_ID is 2 in each of the three args tables that list it:
            // getJourneyEvents, getJourneyMapPoints and ackJourneyParts.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_args$_Fields[Journeys.getJourneyEvents_args._Fields.CLIENT_JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // LANGUAGE_CODE is the third and last args entry here.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyEvents_args$_Fields[Journeys.getJourneyEvents_args._Fields.LANGUAGE_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The numbering here matches the getJourneyEvents_result table entry for entry, with ONFE
        // at 3 and UE at 4.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_result$_Fields = new int[Journeys.getJourneyMapPoints_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_result$_Fields[Journeys.getJourneyMapPoints_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_result$_Fields[Journeys.getJourneyMapPoints_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_result$_Fields[Journeys.getJourneyMapPoints_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_result$_Fields[Journeys.getJourneyMapPoints_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This table has two entries, the token at 1 and CLIENT_JOURNEY_ID at 2. Any other ordinal
        // reads 0.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_args$_Fields = new int[Journeys.getJourneyMapPoints_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_args$_Fields[Journeys.getJourneyMapPoints_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyMapPoints_args$_Fields[Journeys.getJourneyMapPoints_args._Fields.CLIENT_JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The ackJourneyParts_result table repeats the four-entry ONFE shape. Its array is still
        // separate, so a change here affects only acknowledgement switches.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_result$_Fields = new int[Journeys.ackJourneyParts_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_result$_Fields[Journeys.ackJourneyParts_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_result$_Fields[Journeys.ackJourneyParts_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_result$_Fields[Journeys.ackJourneyParts_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_result$_Fields[Journeys.ackJourneyParts_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_args$_Fields = new int[Journeys.ackJourneyParts_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_args$_Fields[Journeys.ackJourneyParts_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_args$_Fields[Journeys.ackJourneyParts_args._Fields.CLIENT_JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // FILE_NAMES is the third and last args entry for ackJourneyParts.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$ackJourneyParts_args$_Fields[Journeys.ackJourneyParts_args._Fields.FILE_NAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This table uses the other four-entry shape, with IPE instead of ONFE at 3. The
        // uploadJourneyPart, getJourneysSummaries, getJourneyCounts and getJourneyIdsFromRequest
        // result tables share that shape.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_result$_Fields = new int[Journeys.getLatestJourney_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_result$_Fields[Journeys.getLatestJourney_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_result$_Fields[Journeys.getLatestJourney_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_result$_Fields[Journeys.getLatestJourney_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_result$_Fields[Journeys.getLatestJourney_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_args$_Fields = new int[Journeys.getLatestJourney_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_args$_Fields[Journeys.getLatestJourney_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getLatestJourney_args$_Fields[Journeys.getLatestJourney_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getJourneysSummaries is a different enum from the getJourneySummaries further down. This
        // table gives slot number 3 to IPE, while that one gives it to ONFE, so the two names must
        // not be swapped when a table is picked.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_result$_Fields = new int[Journeys.getJourneysSummaries_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_result$_Fields[Journeys.getJourneysSummaries_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_result$_Fields[Journeys.getJourneysSummaries_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_result$_Fields[Journeys.getJourneysSummaries_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_result$_Fields[Journeys.getJourneysSummaries_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_args$_Fields = new int[Journeys.getJourneysSummaries_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_args$_Fields[Journeys.getJourneysSummaries_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneysSummaries_args$_Fields[Journeys.getJourneysSummaries_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The getJourneyCounts_result table uses the IPE shape, numbered 1 to 4 exactly as the
        // getLatestJourney_result table is.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_result$_Fields = new int[Journeys.getJourneyCounts_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_result$_Fields[Journeys.getJourneyCounts_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_result$_Fields[Journeys.getJourneyCounts_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_result$_Fields[Journeys.getJourneyCounts_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_result$_Fields[Journeys.getJourneyCounts_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This is a two-entry args table: the token at 1 and REQUEST at 2.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_args$_Fields = new int[Journeys.getJourneyCounts_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_args$_Fields[Journeys.getJourneyCounts_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyCounts_args$_Fields[Journeys.getJourneyCounts_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getJourneySummaries_result uses the ONFE shape: SUCCESS 1, AE 2, ONFE 3 and UE 4.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_result$_Fields = new int[Journeys.getJourneySummaries_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_result$_Fields[Journeys.getJourneySummaries_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_result$_Fields[Journeys.getJourneySummaries_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_result$_Fields[Journeys.getJourneySummaries_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_result$_Fields[Journeys.getJourneySummaries_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_args$_Fields = new int[Journeys.getJourneySummaries_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_args$_Fields[Journeys.getJourneySummaries_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // CLIENT_JOURNEY_IDS is the only entry besides the token, at 2.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummaries_args$_Fields[Journeys.getJourneySummaries_args._Fields.CLIENT_JOURNEY_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table numbers the same four constants as getJourneySummaries_result, in the same
        // order: SUCCESS, AE, ONFE and UE map to 1 to 4.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_result$_Fields = new int[Journeys.getJourneySummariesFromRequest_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_result$_Fields[Journeys.getJourneySummariesFromRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_result$_Fields[Journeys.getJourneySummariesFromRequest_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_result$_Fields[Journeys.getJourneySummariesFromRequest_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_result$_Fields[Journeys.getJourneySummariesFromRequest_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This args table has four entries, the most of any args table here.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_args$_Fields = new int[Journeys.getJourneySummariesFromRequest_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_args$_Fields[Journeys.getJourneySummariesFromRequest_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_args$_Fields[Journeys.getJourneySummariesFromRequest_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Here OFFSET is 3 and LIMIT is 4, whereas getJourneyIds_args numbers them 2 and 3. A
            // switch must use the table of the enum it is switching on.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_args$_Fields[Journeys.getJourneySummariesFromRequest_args._Fields.OFFSET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneySummariesFromRequest_args$_Fields[Journeys.getJourneySummariesFromRequest_args._Fields.LIMIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getJourneyIdsFromRequest_result table uses the IPE shape, with IPE at 3 and UE at 4.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_result$_Fields = new int[Journeys.getJourneyIdsFromRequest_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_result$_Fields[Journeys.getJourneyIdsFromRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_result$_Fields[Journeys.getJourneyIdsFromRequest_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_result$_Fields[Journeys.getJourneyIdsFromRequest_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_result$_Fields[Journeys.getJourneyIdsFromRequest_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_args$_Fields = new int[Journeys.getJourneyIdsFromRequest_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_args$_Fields[Journeys.getJourneyIdsFromRequest_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // JOURNEY_REQUEST is 2 here and appears in no other table.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIdsFromRequest_args$_Fields[Journeys.getJourneyIdsFromRequest_args._Fields.JOURNEY_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Like getAvailableJourneyTags_result, this table has only three entries: SUCCESS 1, AE 2
        // and UE 3.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_result$_Fields = new int[Journeys.getJourneyIds_result._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_result$_Fields[Journeys.getJourneyIds_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_result$_Fields[Journeys.getJourneyIds_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_result$_Fields[Journeys.getJourneyIds_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This is the last table. Once its entries are written, the static block ends and class
        // initialization completes. Java's class-initialization rules make every write here
        // visible to any thread that later uses the class, so readers see complete tables.
        $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_args$_Fields = new int[Journeys.getJourneyIds_args._Fields.values().length];
        try {
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_args$_Fields[Journeys.getJourneyIds_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // OFFSET sits directly after the token here, so it gets 2 rather than the 3 it has in
            // getJourneySummariesFromRequest_args.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_args$_Fields[Journeys.getJourneyIds_args._Fields.OFFSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // LIMIT is the final entry at 3. If this enum lacks LIMIT at run time, the error is
            // swallowed and the class still initializes with every earlier entry in place.
            $SwitchMap$com$drarorio$api$v3$definition$services$Journeys$getJourneyIds_args$_Fields[Journeys.getJourneyIds_args._Fields.LIMIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
