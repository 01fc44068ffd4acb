/*
 * Builds, once, during class initialization, a set of int lookup tables that turn the ordinal of a
 * Scores call's args or result _Fields constant into a small positive number that can be used as a
 * case index. There are seventy-six tables: an args table and a result table for each of
 * thirty-eight calls. All are static finals and are filled in one static pass. The first table
 * gets its array in its own declaration. Every other array is allocated in the static block just
 * before its entries are written, and nothing shown here changes a table after that pass.
 */
package com.drarorio.api.v3.definition.services;

// Lookup tables from each Scores call's _Fields enum ordinal to a fixed case index.
// Constants missing at runtime are skipped, leaving their slot at 0.
class ScoresFieldMaps {
    /**
     * Sizing by values().length makes every ordinal of this enum, from 0 up to length minus 1, a
     * valid index, so no write below can go out of bounds. Java runs static initializers in
     * textual order, so this declaration runs before the static block. The block's first writes
     * rely on this array already existing.
     */
    static final int[] GET_HISTORICAL_MILEAGES_RESULT_FIELDS = new int[Scores.getHistoricalMileages_result._Fields.values().length];
    /**
     * This and each table after it is a blank final. The compiler requires the static block to
     * assign it exactly once, so deleting or duplicating one of the allocations below becomes a
     * compile error rather than a null or reassigned table.
     */
    static final int[] GET_HISTORICAL_MILEAGES_ARGS_FIELDS;
    static final int[] GET_SCORE_SUMMARY_RESULT_FIELDS;
    static final int[] GET_SCORE_SUMMARY_ARGS_FIELDS;
    static final int[] GET_SCORE_FEEDBACK_RESULT_FIELDS;
    static final int[] GET_SCORE_FEEDBACK_ARGS_FIELDS;
    static final int[] GET_RANKING_INFORMATION_RESULT_FIELDS;
    static final int[] GET_RANKING_INFORMATION_ARGS_FIELDS;
    static final int[] GET_SCORE_FEEDBACK_CONTENT_RESULT_FIELDS;
    static final int[] GET_SCORE_FEEDBACK_CONTENT_ARGS_FIELDS;
    static final int[] GET_CURRENT_SCORE_DATE_RANGE_RESULT_FIELDS;
    static final int[] GET_CURRENT_SCORE_DATE_RANGE_ARGS_FIELDS;
    static final int[] GET_SCORE_DATE_RANGES_RESULT_FIELDS;
    static final int[] GET_SCORE_DATE_RANGES_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_HISTORY_FOR_RANGES_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_HISTORY_FOR_RANGES_ARGS_FIELDS;
    static final int[] GET_SCORE_BANDING_RESULT_FIELDS;
    static final int[] GET_SCORE_BANDING_ARGS_FIELDS;
    static final int[] GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS;
    static final int[] GET_JOURNEY_SCORE_COMPONENTS_ARGS_FIELDS;
    static final int[] GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS;
    static final int[] GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS;
    static final int[] GET_JOURNEYS_SCORES_FEEDBACK_RESULT_FIELDS;
    static final int[] GET_JOURNEYS_SCORES_FEEDBACK_ARGS_FIELDS;
    static final int[] GET_JOURNEY_SCORES_FEEDBACK_RESULT_FIELDS;
    static final int[] GET_JOURNEY_SCORES_FEEDBACK_ARGS_FIELDS;
    static final int[] GET_JOURNEY_SCORE_FEEDBACK_RESULT_FIELDS;
    static final int[] GET_JOURNEY_SCORE_FEEDBACK_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS;
    static final int[] GET_USER_SCORES_FEEDBACK_RESULT_FIELDS;
    static final int[] GET_USER_SCORES_FEEDBACK_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_FEEDBACK_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_FEEDBACK_ARGS_FIELDS;
    static final int[] GET_USER_SCORES_COMPONENTS_HISTORY_RESULT_FIELDS;
    static final int[] GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS;
    static final int[] GET_MILEAGE_FOR_DATES_RESULT_FIELDS;
    static final int[] GET_MILEAGE_FOR_DATES_ARGS_FIELDS;
    static final int[] GET_HISTORICAL_SCORES_RESULT_FIELDS;
    static final int[] GET_HISTORICAL_SCORES_ARGS_FIELDS;
    static final int[] GET_HISTORIC_SCORES_RESULT_FIELDS;
    static final int[] GET_HISTORIC_SCORES_ARGS_FIELDS;
    static final int[] GET_USERS_SCORES_COMPONENTS_FOR_DATES_RESULT_FIELDS;
    static final int[] GET_USERS_SCORES_COMPONENTS_FOR_DATES_ARGS_FIELDS;
    static final int[] GET_USER_SCORES_COMPONENTS_RESULT_FIELDS;
    static final int[] GET_USER_SCORES_COMPONENTS_ARGS_FIELDS;
    static final int[] GET_USER_SCORES_COMPONENT_HISTORY_RESULT_FIELDS;
    static final int[] GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS;
    static final int[] GET_USER_SCORES_COMPONENT_RESULT_FIELDS;
    static final int[] GET_USER_SCORES_COMPONENT_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_COMPONENTS_HISTORY_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_COMPONENTS_HISTORY_ARGS_FIELDS;
    static final int[] GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_RESULT_FIELDS;
    static final int[] GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_COMPONENTS_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_COMPONENTS_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_COMPONENT_HISTORY_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_COMPONENT_HISTORY_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_COMPONENT_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_COMPONENT_ARGS_FIELDS;
    static final int[] GET_USERS_SCORE_HISTORY_RESULT_FIELDS;
    static final int[] GET_USERS_SCORE_HISTORY_ARGS_FIELDS;
    static final int[] GET_USERS_SCORE_RESULT_FIELDS;
    static final int[] GET_USERS_SCORE_ARGS_FIELDS;
    static final int[] GET_TIME_ON_CALL_RESULT_FIELDS;
    static final int[] GET_TIME_ON_CALL_ARGS_FIELDS;
    static final int[] GET_SCORE_HISTORY_RESULT_FIELDS;
    static final int[] GET_SCORE_HISTORY_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_HISTORY_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_HISTORY_ARGS_FIELDS;
    static final int[] GET_SCOPE_AVERAGE_USER_SCORE_RESULT_FIELDS;
    static final int[] GET_SCOPE_AVERAGE_USER_SCORE_ARGS_FIELDS;
    static final int[] GET_SCORES_RESULT_FIELDS;
    static final int[] GET_SCORES_ARGS_FIELDS;
    static final int[] GET_USER_SCORE_RESULT_FIELDS;
    static final int[] GET_USER_SCORE_ARGS_FIELDS;

    static {
        // Each write has its own try, so a constant missing from the enum class loaded at runtime
        // raises NoSuchFieldError for that one write only. The other constants of the same table,
        // and every later table, are still filled. Only NoSuchFieldError is caught, so any other
        // Error from resolving Scores still escapes and fails class initialization.
        try {
            // The getHistoricalMileages_result numbering is SUCCESS 1, AE 2, UE 3, IPE 4. Whatever
            // ordinal SUCCESS has, that slot now reads 1. If SUCCESS were ordinal 0, index 0 would
            // read 1, while any constant not listed here would still read 0.
            GET_HISTORICAL_MILEAGES_RESULT_FIELDS[Scores.getHistoricalMileages_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // This write does not depend on the one before it. If SUCCESS had been missing, its slot
        // would stay 0 and AE would still get 2, so the numbers never shift to close a gap.
        try {
            GET_HISTORICAL_MILEAGES_RESULT_FIELDS[Scores.getHistoricalMileages_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // UE comes third in this table. In several later result tables UE is pushed to 4 or 5, so
        // its number here is not shared across tables.
        try {
            GET_HISTORICAL_MILEAGES_RESULT_FIELDS[Scores.getHistoricalMileages_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // IPE closes this table at 4, the largest value written into
        // GET_HISTORICAL_MILEAGES_RESULT_FIELDS. So every slot of this array holds a value from 0
        // to 4.
        try {
            GET_HISTORICAL_MILEAGES_RESULT_FIELDS[Scores.getHistoricalMileages_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Each args table is sized from its own args enum, never from the matching result enum,
        // because the two enums differ in constants and ordinals. Here AUTHENTICATION_TOKEN gets 1
        // and REQUEST gets 2.
        GET_HISTORICAL_MILEAGES_ARGS_FIELDS = new int[Scores.getHistoricalMileages_args._Fields.values().length];
        try {
            // Every args table in this class gives AUTHENTICATION_TOKEN the number 1. Only the
            // numbers after it vary from call to call.
            GET_HISTORICAL_MILEAGES_ARGS_FIELDS[Scores.getHistoricalMileages_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORICAL_MILEAGES_ARGS_FIELDS[Scores.getHistoricalMileages_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getScoreSummary_result uses the same order as getHistoricalMileages_result: SUCCESS 1,
        // AE 2, UE 3, IPE 4. Every result table here maps SUCCESS to 1 and AE to 2. What follows
        // varies by call, so a number only has meaning together with its own table.
        GET_SCORE_SUMMARY_RESULT_FIELDS = new int[Scores.getScoreSummary_result._Fields.values().length];
        try {
            GET_SCORE_SUMMARY_RESULT_FIELDS[Scores.getScoreSummary_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_SUMMARY_RESULT_FIELDS[Scores.getScoreSummary_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_SUMMARY_RESULT_FIELDS[Scores.getScoreSummary_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_SUMMARY_RESULT_FIELDS[Scores.getScoreSummary_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getScoreSummary_args numbering is AUTHENTICATION_TOKEN 1 and REQUEST 2, the same
        // pair used by several other request-style calls further down.
        GET_SCORE_SUMMARY_ARGS_FIELDS = new int[Scores.getScoreSummary_args._Fields.values().length];
        try {
            GET_SCORE_SUMMARY_ARGS_FIELDS[Scores.getScoreSummary_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_SUMMARY_ARGS_FIELDS[Scores.getScoreSummary_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getScoreFeedback_result keeps the UE 3, IPE 4 order of the two tables above it. Later
        // tables swap these two positions.
        GET_SCORE_FEEDBACK_RESULT_FIELDS = new int[Scores.getScoreFeedback_result._Fields.values().length];
        try {
            GET_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getScoreFeedback_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getScoreFeedback_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getScoreFeedback_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getScoreFeedback_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getScoreFeedback_args again maps only AUTHENTICATION_TOKEN to 1 and REQUEST to 2. Any
        // other constant in that enum reads 0.
        GET_SCORE_FEEDBACK_ARGS_FIELDS = new int[Scores.getScoreFeedback_args._Fields.values().length];
        try {
            GET_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getScoreFeedback_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getScoreFeedback_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getRankingInformation_result puts RIE at 4, the position the earlier result tables give
        // to IPE. No IPE entry is written here, so an IPE constant in this enum, if one exists,
        // reads 0.
        GET_RANKING_INFORMATION_RESULT_FIELDS = new int[Scores.getRankingInformation_result._Fields.values().length];
        try {
            GET_RANKING_INFORMATION_RESULT_FIELDS[Scores.getRankingInformation_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_RANKING_INFORMATION_RESULT_FIELDS[Scores.getRankingInformation_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_RANKING_INFORMATION_RESULT_FIELDS[Scores.getRankingInformation_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // If RIE is absent at runtime, this table keeps only the values 1 to 3 and the RIE
            // position is never assigned.
            GET_RANKING_INFORMATION_RESULT_FIELDS[Scores.getRankingInformation_result._Fields.RIE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getRankingInformation_args numbering is AUTHENTICATION_TOKEN 1 and REQUEST 2.
        GET_RANKING_INFORMATION_ARGS_FIELDS = new int[Scores.getRankingInformation_args._Fields.values().length];
        try {
            GET_RANKING_INFORMATION_ARGS_FIELDS[Scores.getRankingInformation_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_RANKING_INFORMATION_ARGS_FIELDS[Scores.getRankingInformation_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getScoreFeedbackContent_result reverses the earlier pair, with IPE at 3 and UE at 4, and
        // adds SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION at 5. For example, UE reads 3 in
        // GET_SCORE_FEEDBACK_RESULT_FIELDS but 4 here.
        GET_SCORE_FEEDBACK_CONTENT_RESULT_FIELDS = new int[Scores.getScoreFeedbackContent_result._Fields.values().length];
        try {
            GET_SCORE_FEEDBACK_CONTENT_RESULT_FIELDS[Scores.getScoreFeedbackContent_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_FEEDBACK_CONTENT_RESULT_FIELDS[Scores.getScoreFeedbackContent_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_FEEDBACK_CONTENT_RESULT_FIELDS[Scores.getScoreFeedbackContent_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_FEEDBACK_CONTENT_RESULT_FIELDS[Scores.getScoreFeedbackContent_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION appears in most of the result tables below.
        // Its number is 3, 5 or 6 depending on how many entries come before it.
        try {
            GET_SCORE_FEEDBACK_CONTENT_RESULT_FIELDS[Scores.getScoreFeedbackContent_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The second args entry of getScoreFeedbackContent is SCORE_FEEDBACK_REQUEST rather than
        // REQUEST. It still takes the number 2.
        GET_SCORE_FEEDBACK_CONTENT_ARGS_FIELDS = new int[Scores.getScoreFeedbackContent_args._Fields.values().length];
        try {
            GET_SCORE_FEEDBACK_CONTENT_ARGS_FIELDS[Scores.getScoreFeedbackContent_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_FEEDBACK_CONTENT_ARGS_FIELDS[Scores.getScoreFeedbackContent_args._Fields.SCORE_FEEDBACK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getCurrentScoreDateRange_result has four entries in the IPE-before-UE order: SUCCESS 1,
        // AE 2, IPE 3, UE 4. It has no SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION entry.
        GET_CURRENT_SCORE_DATE_RANGE_RESULT_FIELDS = new int[Scores.getCurrentScoreDateRange_result._Fields.values().length];
        try {
            GET_CURRENT_SCORE_DATE_RANGE_RESULT_FIELDS[Scores.getCurrentScoreDateRange_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_CURRENT_SCORE_DATE_RANGE_RESULT_FIELDS[Scores.getCurrentScoreDateRange_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_CURRENT_SCORE_DATE_RANGE_RESULT_FIELDS[Scores.getCurrentScoreDateRange_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_CURRENT_SCORE_DATE_RANGE_RESULT_FIELDS[Scores.getCurrentScoreDateRange_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getCurrentScoreDateRange_args maps POLICY_ID to 2, after the AUTHENTICATION_TOKEN entry.
        GET_CURRENT_SCORE_DATE_RANGE_ARGS_FIELDS = new int[Scores.getCurrentScoreDateRange_args._Fields.values().length];
        try {
            GET_CURRENT_SCORE_DATE_RANGE_ARGS_FIELDS[Scores.getCurrentScoreDateRange_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_CURRENT_SCORE_DATE_RANGE_ARGS_FIELDS[Scores.getCurrentScoreDateRange_args._Fields.POLICY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getScoreDateRanges_result copies the getCurrentScoreDateRange_result numbering exactly:
        // SUCCESS 1, AE 2, IPE 3, UE 4.
        GET_SCORE_DATE_RANGES_RESULT_FIELDS = new int[Scores.getScoreDateRanges_result._Fields.values().length];
        try {
            GET_SCORE_DATE_RANGES_RESULT_FIELDS[Scores.getScoreDateRanges_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_DATE_RANGES_RESULT_FIELDS[Scores.getScoreDateRanges_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_DATE_RANGES_RESULT_FIELDS[Scores.getScoreDateRanges_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_DATE_RANGES_RESULT_FIELDS[Scores.getScoreDateRanges_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getScoreDateRanges_args maps REQUEST to 2.
        GET_SCORE_DATE_RANGES_ARGS_FIELDS = new int[Scores.getScoreDateRanges_args._Fields.values().length];
        try {
            GET_SCORE_DATE_RANGES_ARGS_FIELDS[Scores.getScoreDateRanges_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_DATE_RANGES_ARGS_FIELDS[Scores.getScoreDateRanges_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getUserScoreHistoryForRanges_result has five entries: SUCCESS 1, AE 2, IPE 3, UE 4 and
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 5.
        GET_USER_SCORE_HISTORY_FOR_RANGES_RESULT_FIELDS = new int[Scores.getUserScoreHistoryForRanges_result._Fields.values().length];
        try {
            GET_USER_SCORE_HISTORY_FOR_RANGES_RESULT_FIELDS[Scores.getUserScoreHistoryForRanges_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_FOR_RANGES_RESULT_FIELDS[Scores.getUserScoreHistoryForRanges_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_FOR_RANGES_RESULT_FIELDS[Scores.getUserScoreHistoryForRanges_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_FOR_RANGES_RESULT_FIELDS[Scores.getUserScoreHistoryForRanges_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_FOR_RANGES_RESULT_FIELDS[Scores.getUserScoreHistoryForRanges_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoreHistoryForRanges_args maps RANGES to 2. The same constant name takes 3 or 4
        // in the mileage and components-for-dates args tables below.
        GET_USER_SCORE_HISTORY_FOR_RANGES_ARGS_FIELDS = new int[Scores.getUserScoreHistoryForRanges_args._Fields.values().length];
        try {
            GET_USER_SCORE_HISTORY_FOR_RANGES_ARGS_FIELDS[Scores.getUserScoreHistoryForRanges_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_FOR_RANGES_ARGS_FIELDS[Scores.getUserScoreHistoryForRanges_args._Fields.RANGES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getScoreBanding_result is the smallest result table, with only SUCCESS 1, AE 2 and UE 3.
        // Any other constant in its enum reads 0.
        GET_SCORE_BANDING_RESULT_FIELDS = new int[Scores.getScoreBanding_result._Fields.values().length];
        try {
            GET_SCORE_BANDING_RESULT_FIELDS[Scores.getScoreBanding_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_BANDING_RESULT_FIELDS[Scores.getScoreBanding_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_BANDING_RESULT_FIELDS[Scores.getScoreBanding_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getScoreBanding_args writes just one entry, AUTHENTICATION_TOKEN 1. Every other slot of
        // its array stays 0.
        GET_SCORE_BANDING_ARGS_FIELDS = new int[Scores.getScoreBanding_args._Fields.values().length];
        try {
            GET_SCORE_BANDING_ARGS_FIELDS[Scores.getScoreBanding_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // getJourneyScoreComponents_result inserts ONFE at 3, ahead of IPE 4 and UE 5.
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION gets 6, so this table uses the values 1 to 6.
        GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS = new int[Scores.getJourneyScoreComponents_result._Fields.values().length];
        try {
            GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getJourneyScoreComponents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getJourneyScoreComponents_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // In the journey tables ONFE comes before IPE. In the user-scores and historical-scores
        // tables further down it comes after IPE, so ONFE is 3 here but 4 there.
        try {
            GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getJourneyScoreComponents_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getJourneyScoreComponents_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getJourneyScoreComponents_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getJourneyScoreComponents_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getJourneyScoreComponents_args numbers JOURNEY_ID 2 and SCORE_NAMES 3 after the token.
        GET_JOURNEY_SCORE_COMPONENTS_ARGS_FIELDS = new int[Scores.getJourneyScoreComponents_args._Fields.values().length];
        try {
            GET_JOURNEY_SCORE_COMPONENTS_ARGS_FIELDS[Scores.getJourneyScoreComponents_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_COMPONENTS_ARGS_FIELDS[Scores.getJourneyScoreComponents_args._Fields.JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_COMPONENTS_ARGS_FIELDS[Scores.getJourneyScoreComponents_args._Fields.SCORE_NAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getJourneyScoreFeedbackForValue_result repeats the journey layout: SUCCESS 1, AE 2, ONFE
        // 3, IPE 4, UE 5 and SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 6.
        GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS = new int[Scores.getJourneyScoreFeedbackForValue_result._Fields.values().length];
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getJourneyScoreFeedbackForValue_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getJourneyScoreFeedbackForValue_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getJourneyScoreFeedbackForValue_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getJourneyScoreFeedbackForValue_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getJourneyScoreFeedbackForValue_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getJourneyScoreFeedbackForValue_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getJourneyScoreFeedbackForValue_args has five entries: token 1, JOURNEY_ID 2, SCORE_NAME
        // 3, LANGUAGE 4, SCORE_VALUE 5.
        GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS = new int[Scores.getJourneyScoreFeedbackForValue_args._Fields.values().length];
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getJourneyScoreFeedbackForValue_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getJourneyScoreFeedbackForValue_args._Fields.JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getJourneyScoreFeedbackForValue_args._Fields.SCORE_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getJourneyScoreFeedbackForValue_args._Fields.LANGUAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getJourneyScoreFeedbackForValue_args._Fields.SCORE_VALUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getJourneysScoresFeedback_result uses the same six-value journey numbering as the two
        // result tables above it.
        GET_JOURNEYS_SCORES_FEEDBACK_RESULT_FIELDS = new int[Scores.getJourneysScoresFeedback_result._Fields.values().length];
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneysScoresFeedback_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneysScoresFeedback_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneysScoresFeedback_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneysScoresFeedback_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneysScoresFeedback_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneysScoresFeedback_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The second args entry of getJourneysScoresFeedback is the plural JOURNEY_IDS at 2,
        // followed by SCORE_NAMES 3 and LANGUAGE 4.
        GET_JOURNEYS_SCORES_FEEDBACK_ARGS_FIELDS = new int[Scores.getJourneysScoresFeedback_args._Fields.values().length];
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getJourneysScoresFeedback_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getJourneysScoresFeedback_args._Fields.JOURNEY_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getJourneysScoresFeedback_args._Fields.SCORE_NAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEYS_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getJourneysScoresFeedback_args._Fields.LANGUAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getJourneyScoresFeedback_result again maps ONFE 3, IPE 4, UE 5 and
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 6.
        GET_JOURNEY_SCORES_FEEDBACK_RESULT_FIELDS = new int[Scores.getJourneyScoresFeedback_result._Fields.values().length];
        try {
            GET_JOURNEY_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoresFeedback_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoresFeedback_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoresFeedback_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoresFeedback_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoresFeedback_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoresFeedback_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getJourneyScoresFeedback_args matches the getJourneysScoresFeedback numbering except
        // that position 2 holds the singular JOURNEY_ID. Both tables still read 3 for SCORE_NAMES
        // and 4 for LANGUAGE.
        GET_JOURNEY_SCORES_FEEDBACK_ARGS_FIELDS = new int[Scores.getJourneyScoresFeedback_args._Fields.values().length];
        try {
            GET_JOURNEY_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getJourneyScoresFeedback_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getJourneyScoresFeedback_args._Fields.JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getJourneyScoresFeedback_args._Fields.SCORE_NAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getJourneyScoresFeedback_args._Fields.LANGUAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getJourneyScoreFeedback_result is the last of the journey result tables and keeps the
        // same six values.
        GET_JOURNEY_SCORE_FEEDBACK_RESULT_FIELDS = new int[Scores.getJourneyScoreFeedback_result._Fields.values().length];
        try {
            GET_JOURNEY_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoreFeedback_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoreFeedback_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoreFeedback_result._Fields.ONFE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoreFeedback_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoreFeedback_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getJourneyScoreFeedback_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getJourneyScoreFeedback_args uses the singular SCORE_NAME at 3 and LANGUAGE at 4, after
        // JOURNEY_ID 2.
        GET_JOURNEY_SCORE_FEEDBACK_ARGS_FIELDS = new int[Scores.getJourneyScoreFeedback_args._Fields.values().length];
        try {
            GET_JOURNEY_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getJourneyScoreFeedback_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getJourneyScoreFeedback_args._Fields.JOURNEY_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getJourneyScoreFeedback_args._Fields.SCORE_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_JOURNEY_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getJourneyScoreFeedback_args._Fields.LANGUAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The getUserScoreFeedbackForValue_result table has no ONFE entry, so
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION drops to 5, after IPE 3 and UE 4. In the
        // journey counterpart the same constant reads 6.
        GET_USER_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS = new int[Scores.getUserScoreFeedbackForValue_result._Fields.values().length];
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getUserScoreFeedbackForValue_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getUserScoreFeedbackForValue_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getUserScoreFeedbackForValue_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getUserScoreFeedbackForValue_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_RESULT_FIELDS[Scores.getUserScoreFeedbackForValue_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoreFeedbackForValue_args has no JOURNEY_ID, so each later entry sits one lower
        // than in the journey version: SCORE_NAME 2, LANGUAGE 3, SCORE_VALUE 4 instead of 3, 4, 5.
        GET_USER_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS = new int[Scores.getUserScoreFeedbackForValue_args._Fields.values().length];
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getUserScoreFeedbackForValue_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getUserScoreFeedbackForValue_args._Fields.SCORE_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getUserScoreFeedbackForValue_args._Fields.LANGUAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_FOR_VALUE_ARGS_FIELDS[Scores.getUserScoreFeedbackForValue_args._Fields.SCORE_VALUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getUserScoresFeedback_result uses the five-value user layout: IPE 3, UE 4,
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 5.
        GET_USER_SCORES_FEEDBACK_RESULT_FIELDS = new int[Scores.getUserScoresFeedback_result._Fields.values().length];
        try {
            GET_USER_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getUserScoresFeedback_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getUserScoresFeedback_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getUserScoresFeedback_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getUserScoresFeedback_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_FEEDBACK_RESULT_FIELDS[Scores.getUserScoresFeedback_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoresFeedback_args numbers SCORE_NAMES 2 and LANGUAGE 3.
        GET_USER_SCORES_FEEDBACK_ARGS_FIELDS = new int[Scores.getUserScoresFeedback_args._Fields.values().length];
        try {
            GET_USER_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getUserScoresFeedback_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getUserScoresFeedback_args._Fields.SCORE_NAMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_FEEDBACK_ARGS_FIELDS[Scores.getUserScoresFeedback_args._Fields.LANGUAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getUserScoreFeedback_result has the same five values as getUserScoresFeedback_result.
        GET_USER_SCORE_FEEDBACK_RESULT_FIELDS = new int[Scores.getUserScoreFeedback_result._Fields.values().length];
        try {
            GET_USER_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getUserScoreFeedback_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getUserScoreFeedback_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getUserScoreFeedback_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getUserScoreFeedback_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_RESULT_FIELDS[Scores.getUserScoreFeedback_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoreFeedback_args uses the singular SCORE_NAME at 2 and LANGUAGE at 3.
        GET_USER_SCORE_FEEDBACK_ARGS_FIELDS = new int[Scores.getUserScoreFeedback_args._Fields.values().length];
        try {
            GET_USER_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getUserScoreFeedback_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getUserScoreFeedback_args._Fields.SCORE_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_FEEDBACK_ARGS_FIELDS[Scores.getUserScoreFeedback_args._Fields.LANGUAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getUserScoresComponentsHistory_result places ONFE after IPE: SUCCESS 1, AE 2, IPE 3,
        // ONFE 4, UE 5, SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 6.
        GET_USER_SCORES_COMPONENTS_HISTORY_RESULT_FIELDS = new int[Scores.getUserScoresComponentsHistory_result._Fields.values().length];
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentsHistory_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentsHistory_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentsHistory_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // For example, ONFE reads 4 in this table but 3 in
        // GET_JOURNEY_SCORE_COMPONENTS_RESULT_FIELDS. Both tables have six entries, so code that
        // shares one table between these calls would swap IPE and ONFE.
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentsHistory_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentsHistory_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentsHistory_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUserScoresComponentsHistory_args is one of the two largest args tables, at seven
        // entries: token 1, USER_IDS 2, SCORE_NAMES 3, START_DATE 4, END_DATE 5, INTERVAL 6,
        // OFFSET 7.
        GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS = new int[Scores.getUserScoresComponentsHistory_args._Fields.values().length];
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentsHistory_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentsHistory_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentsHistory_args._Fields.SCORE_NAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentsHistory_args._Fields.START_DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentsHistory_args._Fields.END_DATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentsHistory_args._Fields.INTERVAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentsHistory_args._Fields.OFFSET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // getMileageForDates_result keeps the IPE 3, ONFE 4, UE 5 order but stops at 5, with no
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION entry.
        GET_MILEAGE_FOR_DATES_RESULT_FIELDS = new int[Scores.getMileageForDates_result._Fields.values().length];
        try {
            GET_MILEAGE_FOR_DATES_RESULT_FIELDS[Scores.getMileageForDates_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_MILEAGE_FOR_DATES_RESULT_FIELDS[Scores.getMileageForDates_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_MILEAGE_FOR_DATES_RESULT_FIELDS[Scores.getMileageForDates_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_MILEAGE_FOR_DATES_RESULT_FIELDS[Scores.getMileageForDates_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_MILEAGE_FOR_DATES_RESULT_FIELDS[Scores.getMileageForDates_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getMileageForDates_args numbers USER_IDS 2 and RANGES 3.
        GET_MILEAGE_FOR_DATES_ARGS_FIELDS = new int[Scores.getMileageForDates_args._Fields.values().length];
        try {
            GET_MILEAGE_FOR_DATES_ARGS_FIELDS[Scores.getMileageForDates_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_MILEAGE_FOR_DATES_ARGS_FIELDS[Scores.getMileageForDates_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_MILEAGE_FOR_DATES_ARGS_FIELDS[Scores.getMileageForDates_args._Fields.RANGES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getHistoricalScores_result maps SUCCESS 1, AE 2, IPE 3, ONFE 4, UE 5 and
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 6.
        GET_HISTORICAL_SCORES_RESULT_FIELDS = new int[Scores.getHistoricalScores_result._Fields.values().length];
        try {
            GET_HISTORICAL_SCORES_RESULT_FIELDS[Scores.getHistoricalScores_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORICAL_SCORES_RESULT_FIELDS[Scores.getHistoricalScores_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORICAL_SCORES_RESULT_FIELDS[Scores.getHistoricalScores_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORICAL_SCORES_RESULT_FIELDS[Scores.getHistoricalScores_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORICAL_SCORES_RESULT_FIELDS[Scores.getHistoricalScores_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORICAL_SCORES_RESULT_FIELDS[Scores.getHistoricalScores_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getHistoricalScores_args maps REQUEST to 2 after the token.
        GET_HISTORICAL_SCORES_ARGS_FIELDS = new int[Scores.getHistoricalScores_args._Fields.values().length];
        try {
            GET_HISTORICAL_SCORES_ARGS_FIELDS[Scores.getHistoricalScores_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORICAL_SCORES_ARGS_FIELDS[Scores.getHistoricalScores_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getHistoricScores_result has exactly the numbering of getHistoricalScores_result, even
        // though it reads a separate enum with its own ordinals.
        GET_HISTORIC_SCORES_RESULT_FIELDS = new int[Scores.getHistoricScores_result._Fields.values().length];
        try {
            GET_HISTORIC_SCORES_RESULT_FIELDS[Scores.getHistoricScores_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORIC_SCORES_RESULT_FIELDS[Scores.getHistoricScores_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORIC_SCORES_RESULT_FIELDS[Scores.getHistoricScores_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORIC_SCORES_RESULT_FIELDS[Scores.getHistoricScores_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORIC_SCORES_RESULT_FIELDS[Scores.getHistoricScores_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORIC_SCORES_RESULT_FIELDS[Scores.getHistoricScores_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getHistoricScores_args maps AUTHENTICATION_TOKEN to 1 and REQUEST to 2, like its
        // historical counterpart.
        GET_HISTORIC_SCORES_ARGS_FIELDS = new int[Scores.getHistoricScores_args._Fields.values().length];
        try {
            GET_HISTORIC_SCORES_ARGS_FIELDS[Scores.getHistoricScores_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_HISTORIC_SCORES_ARGS_FIELDS[Scores.getHistoricScores_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getUsersScoresComponentsForDates_result follows the six-value IPE-then-ONFE layout.
        GET_USERS_SCORES_COMPONENTS_FOR_DATES_RESULT_FIELDS = new int[Scores.getUsersScoresComponentsForDates_result._Fields.values().length];
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_RESULT_FIELDS[Scores.getUsersScoresComponentsForDates_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_RESULT_FIELDS[Scores.getUsersScoresComponentsForDates_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_RESULT_FIELDS[Scores.getUsersScoresComponentsForDates_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_RESULT_FIELDS[Scores.getUsersScoresComponentsForDates_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_RESULT_FIELDS[Scores.getUsersScoresComponentsForDates_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_RESULT_FIELDS[Scores.getUsersScoresComponentsForDates_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUsersScoresComponentsForDates_args numbers USER_IDS 2, SCORE_NAMES 3 and RANGES 4.
        // Compared with the mileage args, SCORE_NAMES pushes RANGES from 3 to 4.
        GET_USERS_SCORES_COMPONENTS_FOR_DATES_ARGS_FIELDS = new int[Scores.getUsersScoresComponentsForDates_args._Fields.values().length];
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_ARGS_FIELDS[Scores.getUsersScoresComponentsForDates_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_ARGS_FIELDS[Scores.getUsersScoresComponentsForDates_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_ARGS_FIELDS[Scores.getUsersScoresComponentsForDates_args._Fields.SCORE_NAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORES_COMPONENTS_FOR_DATES_ARGS_FIELDS[Scores.getUsersScoresComponentsForDates_args._Fields.RANGES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getUserScoresComponents_result again ends with SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION
        // at 6.
        GET_USER_SCORES_COMPONENTS_RESULT_FIELDS = new int[Scores.getUserScoresComponents_result._Fields.values().length];
        try {
            GET_USER_SCORES_COMPONENTS_RESULT_FIELDS[Scores.getUserScoresComponents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_RESULT_FIELDS[Scores.getUserScoresComponents_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_RESULT_FIELDS[Scores.getUserScoresComponents_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_RESULT_FIELDS[Scores.getUserScoresComponents_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_RESULT_FIELDS[Scores.getUserScoresComponents_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_RESULT_FIELDS[Scores.getUserScoresComponents_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUserScoresComponents_args maps USER_IDS to 2 and SCORE_NAMES to 3.
        GET_USER_SCORES_COMPONENTS_ARGS_FIELDS = new int[Scores.getUserScoresComponents_args._Fields.values().length];
        try {
            GET_USER_SCORES_COMPONENTS_ARGS_FIELDS[Scores.getUserScoresComponents_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_ARGS_FIELDS[Scores.getUserScoresComponents_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENTS_ARGS_FIELDS[Scores.getUserScoresComponents_args._Fields.SCORE_NAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getUserScoresComponentHistory_result shares the six-value layout of the plural
        // components history table.
        GET_USER_SCORES_COMPONENT_HISTORY_RESULT_FIELDS = new int[Scores.getUserScoresComponentHistory_result._Fields.values().length];
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentHistory_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentHistory_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentHistory_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentHistory_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentHistory_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoresComponentHistory_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUserScoresComponentHistory_args is the other seven-entry args table. It differs only
        // in having the singular SCORE_NAME at 3, with START_DATE 4 through OFFSET 7 unchanged.
        GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS = new int[Scores.getUserScoresComponentHistory_args._Fields.values().length];
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentHistory_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentHistory_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentHistory_args._Fields.SCORE_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentHistory_args._Fields.START_DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentHistory_args._Fields.END_DATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentHistory_args._Fields.INTERVAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoresComponentHistory_args._Fields.OFFSET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // getUserScoresComponent_result uses the same six values as the other multi-user component
        // tables.
        GET_USER_SCORES_COMPONENT_RESULT_FIELDS = new int[Scores.getUserScoresComponent_result._Fields.values().length];
        try {
            GET_USER_SCORES_COMPONENT_RESULT_FIELDS[Scores.getUserScoresComponent_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_RESULT_FIELDS[Scores.getUserScoresComponent_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_RESULT_FIELDS[Scores.getUserScoresComponent_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_RESULT_FIELDS[Scores.getUserScoresComponent_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_RESULT_FIELDS[Scores.getUserScoresComponent_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_RESULT_FIELDS[Scores.getUserScoresComponent_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUserScoresComponent_args maps USER_IDS to 2 and the singular SCORE_NAME to 3.
        GET_USER_SCORES_COMPONENT_ARGS_FIELDS = new int[Scores.getUserScoresComponent_args._Fields.values().length];
        try {
            GET_USER_SCORES_COMPONENT_ARGS_FIELDS[Scores.getUserScoresComponent_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_ARGS_FIELDS[Scores.getUserScoresComponent_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORES_COMPONENT_ARGS_FIELDS[Scores.getUserScoresComponent_args._Fields.SCORE_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getUserScoreComponentsHistory_result has no ONFE entry, so it stops at
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 5, after IPE 3 and UE 4.
        GET_USER_SCORE_COMPONENTS_HISTORY_RESULT_FIELDS = new int[Scores.getUserScoreComponentsHistory_result._Fields.values().length];
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentsHistory_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentsHistory_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentsHistory_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentsHistory_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentsHistory_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoreComponentsHistory_args has no USER_IDS, so every later entry shifts down by
        // one. START_DATE reads 3 here but 4 in GET_USER_SCORES_COMPONENTS_HISTORY_ARGS_FIELDS,
        // and OFFSET tops out at 6.
        GET_USER_SCORE_COMPONENTS_HISTORY_ARGS_FIELDS = new int[Scores.getUserScoreComponentsHistory_args._Fields.values().length];
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentsHistory_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentsHistory_args._Fields.SCORE_NAMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentsHistory_args._Fields.START_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentsHistory_args._Fields.END_DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentsHistory_args._Fields.INTERVAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentsHistory_args._Fields.OFFSET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getScopeAverageUserScoreComponents_result uses the five-value layout: IPE 3, UE 4,
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 5.
        GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_RESULT_FIELDS = new int[Scores.getScopeAverageUserScoreComponents_result._Fields.values().length];
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getScopeAverageUserScoreComponents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getScopeAverageUserScoreComponents_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getScopeAverageUserScoreComponents_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getScopeAverageUserScoreComponents_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getScopeAverageUserScoreComponents_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getScopeAverageUserScoreComponents_args maps only SCORE_NAMES, to 2, after the token.
        GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_ARGS_FIELDS = new int[Scores.getScopeAverageUserScoreComponents_args._Fields.values().length];
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_ARGS_FIELDS[Scores.getScopeAverageUserScoreComponents_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_COMPONENTS_ARGS_FIELDS[Scores.getScopeAverageUserScoreComponents_args._Fields.SCORE_NAMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getUserScoreComponents_result has the same five values as the scope-average components
        // table above.
        GET_USER_SCORE_COMPONENTS_RESULT_FIELDS = new int[Scores.getUserScoreComponents_result._Fields.values().length];
        try {
            GET_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getUserScoreComponents_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getUserScoreComponents_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getUserScoreComponents_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getUserScoreComponents_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_RESULT_FIELDS[Scores.getUserScoreComponents_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoreComponents_args maps SCORE_NAMES to 2.
        GET_USER_SCORE_COMPONENTS_ARGS_FIELDS = new int[Scores.getUserScoreComponents_args._Fields.values().length];
        try {
            GET_USER_SCORE_COMPONENTS_ARGS_FIELDS[Scores.getUserScoreComponents_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENTS_ARGS_FIELDS[Scores.getUserScoreComponents_args._Fields.SCORE_NAMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getUserScoreComponentHistory_result uses the five-value layout with no ONFE.
        GET_USER_SCORE_COMPONENT_HISTORY_RESULT_FIELDS = new int[Scores.getUserScoreComponentHistory_result._Fields.values().length];
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentHistory_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentHistory_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentHistory_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentHistory_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_RESULT_FIELDS[Scores.getUserScoreComponentHistory_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoreComponentHistory_args has six entries: SCORE_NAME 2, START_DATE 3, END_DATE
        // 4, INTERVAL 5, OFFSET 6.
        GET_USER_SCORE_COMPONENT_HISTORY_ARGS_FIELDS = new int[Scores.getUserScoreComponentHistory_args._Fields.values().length];
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentHistory_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentHistory_args._Fields.SCORE_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentHistory_args._Fields.START_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentHistory_args._Fields.END_DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentHistory_args._Fields.INTERVAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_HISTORY_ARGS_FIELDS[Scores.getUserScoreComponentHistory_args._Fields.OFFSET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUserScoreComponent_result uses the same five values as the component history result.
        GET_USER_SCORE_COMPONENT_RESULT_FIELDS = new int[Scores.getUserScoreComponent_result._Fields.values().length];
        try {
            GET_USER_SCORE_COMPONENT_RESULT_FIELDS[Scores.getUserScoreComponent_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_RESULT_FIELDS[Scores.getUserScoreComponent_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_RESULT_FIELDS[Scores.getUserScoreComponent_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_RESULT_FIELDS[Scores.getUserScoreComponent_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_RESULT_FIELDS[Scores.getUserScoreComponent_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoreComponent_args maps the singular SCORE_NAME to 2.
        GET_USER_SCORE_COMPONENT_ARGS_FIELDS = new int[Scores.getUserScoreComponent_args._Fields.values().length];
        try {
            GET_USER_SCORE_COMPONENT_ARGS_FIELDS[Scores.getUserScoreComponent_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_COMPONENT_ARGS_FIELDS[Scores.getUserScoreComponent_args._Fields.SCORE_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getUsersScoreHistory_result brings back ONFE at 4, between IPE 3 and UE 5, with
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION at 6.
        GET_USERS_SCORE_HISTORY_RESULT_FIELDS = new int[Scores.getUsersScoreHistory_result._Fields.values().length];
        try {
            GET_USERS_SCORE_HISTORY_RESULT_FIELDS[Scores.getUsersScoreHistory_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_RESULT_FIELDS[Scores.getUsersScoreHistory_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_RESULT_FIELDS[Scores.getUsersScoreHistory_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_RESULT_FIELDS[Scores.getUsersScoreHistory_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_RESULT_FIELDS[Scores.getUsersScoreHistory_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_RESULT_FIELDS[Scores.getUsersScoreHistory_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUsersScoreHistory_args has no score-name entry, so the dates start right after
        // USER_IDS 2: START_DATE 3, END_DATE 4, INTERVAL 5, OFFSET 6.
        GET_USERS_SCORE_HISTORY_ARGS_FIELDS = new int[Scores.getUsersScoreHistory_args._Fields.values().length];
        try {
            GET_USERS_SCORE_HISTORY_ARGS_FIELDS[Scores.getUsersScoreHistory_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_ARGS_FIELDS[Scores.getUsersScoreHistory_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_ARGS_FIELDS[Scores.getUsersScoreHistory_args._Fields.START_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_ARGS_FIELDS[Scores.getUsersScoreHistory_args._Fields.END_DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_ARGS_FIELDS[Scores.getUsersScoreHistory_args._Fields.INTERVAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_HISTORY_ARGS_FIELDS[Scores.getUsersScoreHistory_args._Fields.OFFSET.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUsersScore_result uses the same six-value layout as getUsersScoreHistory_result.
        GET_USERS_SCORE_RESULT_FIELDS = new int[Scores.getUsersScore_result._Fields.values().length];
        try {
            GET_USERS_SCORE_RESULT_FIELDS[Scores.getUsersScore_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_RESULT_FIELDS[Scores.getUsersScore_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_RESULT_FIELDS[Scores.getUsersScore_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_RESULT_FIELDS[Scores.getUsersScore_result._Fields.ONFE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_RESULT_FIELDS[Scores.getUsersScore_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_RESULT_FIELDS[Scores.getUsersScore_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // getUsersScore_args maps USER_IDS to 2 and nothing else after the token.
        GET_USERS_SCORE_ARGS_FIELDS = new int[Scores.getUsersScore_args._Fields.values().length];
        try {
            GET_USERS_SCORE_ARGS_FIELDS[Scores.getUsersScore_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USERS_SCORE_ARGS_FIELDS[Scores.getUsersScore_args._Fields.USER_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getTimeOnCall_result has four entries, IPE 3 and UE 4, with no ONFE or
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.
        GET_TIME_ON_CALL_RESULT_FIELDS = new int[Scores.getTimeOnCall_result._Fields.values().length];
        try {
            GET_TIME_ON_CALL_RESULT_FIELDS[Scores.getTimeOnCall_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_TIME_ON_CALL_RESULT_FIELDS[Scores.getTimeOnCall_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_TIME_ON_CALL_RESULT_FIELDS[Scores.getTimeOnCall_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_TIME_ON_CALL_RESULT_FIELDS[Scores.getTimeOnCall_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getTimeOnCall_args numbers START_DATE 2 and END_DATE 3.
        GET_TIME_ON_CALL_ARGS_FIELDS = new int[Scores.getTimeOnCall_args._Fields.values().length];
        try {
            GET_TIME_ON_CALL_ARGS_FIELDS[Scores.getTimeOnCall_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_TIME_ON_CALL_ARGS_FIELDS[Scores.getTimeOnCall_args._Fields.START_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_TIME_ON_CALL_ARGS_FIELDS[Scores.getTimeOnCall_args._Fields.END_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // getScoreHistory_result uses the five-value layout ending with
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION at 5.
        GET_SCORE_HISTORY_RESULT_FIELDS = new int[Scores.getScoreHistory_result._Fields.values().length];
        try {
            GET_SCORE_HISTORY_RESULT_FIELDS[Scores.getScoreHistory_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_HISTORY_RESULT_FIELDS[Scores.getScoreHistory_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_HISTORY_RESULT_FIELDS[Scores.getScoreHistory_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_HISTORY_RESULT_FIELDS[Scores.getScoreHistory_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_HISTORY_RESULT_FIELDS[Scores.getScoreHistory_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getScoreHistory_args maps SEARCH_TYPE to 2, the only table in this class with that
        // constant.
        GET_SCORE_HISTORY_ARGS_FIELDS = new int[Scores.getScoreHistory_args._Fields.values().length];
        try {
            GET_SCORE_HISTORY_ARGS_FIELDS[Scores.getScoreHistory_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORE_HISTORY_ARGS_FIELDS[Scores.getScoreHistory_args._Fields.SEARCH_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getUserScoreHistory_result has the same five values as getScoreHistory_result.
        GET_USER_SCORE_HISTORY_RESULT_FIELDS = new int[Scores.getUserScoreHistory_result._Fields.values().length];
        try {
            GET_USER_SCORE_HISTORY_RESULT_FIELDS[Scores.getUserScoreHistory_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_RESULT_FIELDS[Scores.getUserScoreHistory_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_RESULT_FIELDS[Scores.getUserScoreHistory_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_RESULT_FIELDS[Scores.getUserScoreHistory_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_RESULT_FIELDS[Scores.getUserScoreHistory_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getUserScoreHistory_args has no user or score-name entries, so START_DATE takes 2,
        // END_DATE 3, INTERVAL 4 and OFFSET 5.
        GET_USER_SCORE_HISTORY_ARGS_FIELDS = new int[Scores.getUserScoreHistory_args._Fields.values().length];
        try {
            GET_USER_SCORE_HISTORY_ARGS_FIELDS[Scores.getUserScoreHistory_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_ARGS_FIELDS[Scores.getUserScoreHistory_args._Fields.START_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_ARGS_FIELDS[Scores.getUserScoreHistory_args._Fields.END_DATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_ARGS_FIELDS[Scores.getUserScoreHistory_args._Fields.INTERVAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_HISTORY_ARGS_FIELDS[Scores.getUserScoreHistory_args._Fields.OFFSET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getScopeAverageUserScore_result moves SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION up to 3,
        // with UE at 4, and writes no IPE entry. An IPE constant in this enum, if present, reads
        // 0.
        GET_SCOPE_AVERAGE_USER_SCORE_RESULT_FIELDS = new int[Scores.getScopeAverageUserScore_result._Fields.values().length];
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_RESULT_FIELDS[Scores.getScopeAverageUserScore_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_RESULT_FIELDS[Scores.getScopeAverageUserScore_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_RESULT_FIELDS[Scores.getScopeAverageUserScore_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_RESULT_FIELDS[Scores.getScopeAverageUserScore_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getScopeAverageUserScore_args writes only the token entry, so any other ordinal of that
        // enum reads 0.
        GET_SCOPE_AVERAGE_USER_SCORE_ARGS_FIELDS = new int[Scores.getScopeAverageUserScore_args._Fields.values().length];
        try {
            GET_SCOPE_AVERAGE_USER_SCORE_ARGS_FIELDS[Scores.getScopeAverageUserScore_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // getScores_result has five entries and puts IPE last: SUCCESS 1, AE 2,
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 3, UE 4, IPE 5.
        GET_SCORES_RESULT_FIELDS = new int[Scores.getScores_result._Fields.values().length];
        try {
            GET_SCORES_RESULT_FIELDS[Scores.getScores_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORES_RESULT_FIELDS[Scores.getScores_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORES_RESULT_FIELDS[Scores.getScores_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORES_RESULT_FIELDS[Scores.getScores_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // For example, IPE reads 5 here, 3 in GET_SCORE_FEEDBACK_CONTENT_RESULT_FIELDS and 4 in
        // GET_HISTORICAL_MILEAGES_RESULT_FIELDS. The number is fixed per table, not per constant
        // name.
        try {
            GET_SCORES_RESULT_FIELDS[Scores.getScores_result._Fields.IPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // getScores_args maps REQUEST to 2.
        GET_SCORES_ARGS_FIELDS = new int[Scores.getScores_args._Fields.values().length];
        try {
            GET_SCORES_ARGS_FIELDS[Scores.getScores_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_SCORES_ARGS_FIELDS[Scores.getScores_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // getUserScore_result follows the getScores_result order for its first four entries,
        // SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION 3 and UE 4, but writes no IPE entry.
        GET_USER_SCORE_RESULT_FIELDS = new int[Scores.getUserScore_result._Fields.values().length];
        try {
            GET_USER_SCORE_RESULT_FIELDS[Scores.getUserScore_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_RESULT_FIELDS[Scores.getUserScore_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_RESULT_FIELDS[Scores.getUserScore_result._Fields.SCORE_INFORMATION_NOT_AVAILABLE_EXCEPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_SCORE_RESULT_FIELDS[Scores.getUserScore_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // getUserScore_args is the last table. It maps only AUTHENTICATION_TOKEN, and once this
        // write runs the static block ends with every table allocated.
        GET_USER_SCORE_ARGS_FIELDS = new int[Scores.getUserScore_args._Fields.values().length];
        try {
            // If this final write hits a missing constant, the catch still lets the block finish
            // normally. The table stays allocated with every slot at 0.
            GET_USER_SCORE_ARGS_FIELDS[Scores.getUserScore_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
