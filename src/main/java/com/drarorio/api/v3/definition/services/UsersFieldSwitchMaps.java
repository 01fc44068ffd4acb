/*
 * Builds, once during class initialization, one int lookup table for each Users args or result
 * field enum, so that table[constant.ordinal()] gives a fixed small number for that constant.
 * Within each table the numbers run from 1 in the order the constants are written below, and they
 * are set by constant name, not by ordinal, so the mapping still holds if an enum's constants are
 * reordered. All writes happen inside the single static initializer, one guarded assignment at a
 * time, and afterwards the tables are only read through the package-visible static fields. The
 * tables are independent: one constant name can map to different numbers in different tables.
 */
package com.drarorio.api.v3.definition.services;

// Maps the ordinals of the Users service field enums to switch case indices.
// Constants missing at runtime are skipped and keep index 0.
class UsersFieldSwitchMaps {
    /**
     * This array is created by its field initializer rather than in the static block. Java runs
     * static field initializers and static blocks in textual order, so it already exists when the
     * block below writes into it. Its length comes from values() at runtime, so the ordinal of any
     * constant that exists is a valid index and the writes cannot go out of bounds.
     */
    static final int[] SET_COMMUNICATION_LOCALE_RESULT_FIELDS = new int[Users.setCommunicationLocale_result._Fields.values().length];
    /**
     * This and every later table is a blank final that the static block assigns exactly once, each
     * allocated just before its first write. Moving a write above its allocation would read a
     * final that is not yet definitely assigned, which the compiler rejects.
     */
    static final int[] SET_COMMUNICATION_LOCALE_ARGS_FIELDS;
    /**
     * Fields are declared in result-then-args pairs per operation, and the static block fills them
     * in the same order. No table reads another, so that order carries no dependency.
     */
    static final int[] CHANGE_PASSWORD_RESULT_FIELDS;
    static final int[] CHANGE_PASSWORD_ARGS_FIELDS;
    static final int[] CHANGE_USERS_EMAIL_RESULT_FIELDS;
    static final int[] CHANGE_USERS_EMAIL_ARGS_FIELDS;
    static final int[] CHANGE_EMAIL_RESULT_FIELDS;
    static final int[] CHANGE_EMAIL_ARGS_FIELDS;
    static final int[] GET_PASSWORD_POLICY_RESULT_FIELDS;
    static final int[] GET_PASSWORD_POLICY_ARGS_FIELDS;
    static final int[] GET_RANK_INFORMATION_RESULT_FIELDS;
    static final int[] GET_RANK_INFORMATION_ARGS_FIELDS;
    static final int[] GET_BOOLEAN_EXTRA_RESULT_FIELDS;
    static final int[] GET_BOOLEAN_EXTRA_ARGS_FIELDS;
    static final int[] GET_DOUBLE_EXTRA_RESULT_FIELDS;
    static final int[] GET_DOUBLE_EXTRA_ARGS_FIELDS;
    static final int[] GET_STRING_EXTRA_RESULT_FIELDS;
    static final int[] GET_STRING_EXTRA_ARGS_FIELDS;
    static final int[] GET_PROFILE_RESULT_FIELDS;
    static final int[] GET_PROFILE_ARGS_FIELDS;
    static final int[] GET_PROFILE_PICTURE_RESULT_FIELDS;
    static final int[] GET_PROFILE_PICTURE_ARGS_FIELDS;
    static final int[] DELETE_USER_RELATION_RESULT_FIELDS;
    static final int[] DELETE_USER_RELATION_ARGS_FIELDS;
    static final int[] GET_USER_RELATIONS_RESULT_FIELDS;
    static final int[] GET_USER_RELATIONS_ARGS_FIELDS;
    static final int[] SET_BOOLEAN_EXTRA_RESULT_FIELDS;
    static final int[] SET_BOOLEAN_EXTRA_ARGS_FIELDS;
    static final int[] SET_DOUBLE_EXTRA_RESULT_FIELDS;
    static final int[] SET_DOUBLE_EXTRA_ARGS_FIELDS;
    static final int[] SET_STRING_EXTRA_RESULT_FIELDS;
    static final int[] SET_STRING_EXTRA_ARGS_FIELDS;
    static final int[] DEACTIVATE_RESULT_FIELDS;
    static final int[] DEACTIVATE_ARGS_FIELDS;
    static final int[] GET_USER_RESULT_FIELDS;
    static final int[] GET_USER_ARGS_FIELDS;
    static final int[] CREATE_USER_RESULT_FIELDS;
    static final int[] CREATE_USER_ARGS_FIELDS;
    static final int[] REGISTER_USER_RESULT_FIELDS;
    static final int[] REGISTER_USER_ARGS_FIELDS;
    static final int[] RESET_PASSWORD_RESULT_FIELDS;
    static final int[] RESET_PASSWORD_ARGS_FIELDS;
    static final int[] FORGOTTEN_PASSWORD_RESULT_FIELDS;
    static final int[] FORGOTTEN_PASSWORD_ARGS_FIELDS;

    static {
        // Each assignment has its own try. If a constant is absent from the loaded enum class, the
        // field access throws NoSuchFieldError, and only that one entry is dropped while the
        // remaining writes still run. Only that error is caught, so any other failure, such as not
        // being able to load a Users enum class at all, still propagates out of the initializer.
        try {
            // The value written is this constant's position in the list, not its ordinal. If the
            // enum declared UE first, UE.ordinal() would be 0, so slot 0 would hold 3 while AE's
            // slot holds 1.
            SET_COMMUNICATION_LOCALE_RESULT_FIELDS[Users.setCommunicationLocale_result._Fields.AE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Worked skip: if IPE were absent at runtime, this write throws and is ignored. AE
            // keeps 1 and UE keeps 3, and no slot holds 2, because the numbers are fixed in the
            // code and never closed up.
            SET_COMMUNICATION_LOCALE_RESULT_FIELDS[Users.setCommunicationLocale_result._Fields.IPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SET_COMMUNICATION_LOCALE_RESULT_FIELDS[Users.setCommunicationLocale_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Look-ups here must use a setCommunicationLocale_args._Fields constant. The ordinal of a
        // result-enum constant follows an unrelated ordering and could exceed this table's length.
        SET_COMMUNICATION_LOCALE_ARGS_FIELDS = new int[Users.setCommunicationLocale_args._Fields.values().length];
        try {
            SET_COMMUNICATION_LOCALE_ARGS_FIELDS[Users.setCommunicationLocale_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SET_COMMUNICATION_LOCALE_ARGS_FIELDS[Users.setCommunicationLocale_args._Fields.LOCAL_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Listing SUCCESS first gives it 1 and moves AE, IPE and UE to 2, 3 and 4. In
        // SET_COMMUNICATION_LOCALE_RESULT_FIELDS, which lists no SUCCESS, AE is 1. Numbers learned
        // from one table cannot be reused for another.
        CHANGE_PASSWORD_RESULT_FIELDS = new int[Users.changePassword_result._Fields.values().length];
        try {
            CHANGE_PASSWORD_RESULT_FIELDS[Users.changePassword_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_PASSWORD_RESULT_FIELDS[Users.changePassword_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_PASSWORD_RESULT_FIELDS[Users.changePassword_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_PASSWORD_RESULT_FIELDS[Users.changePassword_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        CHANGE_PASSWORD_ARGS_FIELDS = new int[Users.changePassword_args._Fields.values().length];
        try {
            // SCOPE_ID, USERNAME, OLD_PASSWORD and NEW_PASSWORD map to 1 through 4. A constant
            // added to the enum without a matching write here makes the array one slot longer, and
            // that slot stays 0, outside 1..4.
            CHANGE_PASSWORD_ARGS_FIELDS[Users.changePassword_args._Fields.SCOPE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_PASSWORD_ARGS_FIELDS[Users.changePassword_args._Fields.USERNAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_PASSWORD_ARGS_FIELDS[Users.changePassword_args._Fields.OLD_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_PASSWORD_ARGS_FIELDS[Users.changePassword_args._Fields.NEW_PASSWORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Like the set-communication-locale result table, this one lists no SUCCESS, so AE is 1
        // and the largest value is 3.
        CHANGE_USERS_EMAIL_RESULT_FIELDS = new int[Users.changeUsersEmail_result._Fields.values().length];
        try {
            CHANGE_USERS_EMAIL_RESULT_FIELDS[Users.changeUsersEmail_result._Fields.AE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_USERS_EMAIL_RESULT_FIELDS[Users.changeUsersEmail_result._Fields.IPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_USERS_EMAIL_RESULT_FIELDS[Users.changeUsersEmail_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        CHANGE_USERS_EMAIL_ARGS_FIELDS = new int[Users.changeUsersEmail_args._Fields.values().length];
        try {
            CHANGE_USERS_EMAIL_ARGS_FIELDS[Users.changeUsersEmail_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_USERS_EMAIL_ARGS_FIELDS[Users.changeUsersEmail_args._Fields.CHANGE_EMAIL_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same four-entry layout as CHANGE_PASSWORD_RESULT_FIELDS: SUCCESS 1, AE 2, IPE 3, UE 4.
        CHANGE_EMAIL_RESULT_FIELDS = new int[Users.changeEmail_result._Fields.values().length];
        try {
            CHANGE_EMAIL_RESULT_FIELDS[Users.changeEmail_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_EMAIL_RESULT_FIELDS[Users.changeEmail_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_EMAIL_RESULT_FIELDS[Users.changeEmail_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_EMAIL_RESULT_FIELDS[Users.changeEmail_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        CHANGE_EMAIL_ARGS_FIELDS = new int[Users.changeEmail_args._Fields.values().length];
        try {
            CHANGE_EMAIL_ARGS_FIELDS[Users.changeEmail_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CHANGE_EMAIL_ARGS_FIELDS[Users.changeEmail_args._Fields.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // A two-entry table, SUCCESS 1 and UE 2. UE is therefore 2 here, but 4 in
        // CHANGE_PASSWORD_RESULT_FIELDS and 3 in CHANGE_USERS_EMAIL_RESULT_FIELDS.
        GET_PASSWORD_POLICY_RESULT_FIELDS = new int[Users.getPasswordPolicy_result._Fields.values().length];
        try {
            GET_PASSWORD_POLICY_RESULT_FIELDS[Users.getPasswordPolicy_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PASSWORD_POLICY_RESULT_FIELDS[Users.getPasswordPolicy_result._Fields.UE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // A single-entry table. For an enum whose only constant is SCOPE_ID, the array has length
        // 1 and holds {1}. If SCOPE_ID were missing at runtime, every slot would stay 0.
        GET_PASSWORD_POLICY_ARGS_FIELDS = new int[Users.getPasswordPolicy_args._Fields.values().length];
        try {
            GET_PASSWORD_POLICY_ARGS_FIELDS[Users.getPasswordPolicy_args._Fields.SCOPE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // No IPE is listed, so UE follows AE directly with 3.
        GET_RANK_INFORMATION_RESULT_FIELDS = new int[Users.getRankInformation_result._Fields.values().length];
        try {
            GET_RANK_INFORMATION_RESULT_FIELDS[Users.getRankInformation_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_RANK_INFORMATION_RESULT_FIELDS[Users.getRankInformation_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_RANK_INFORMATION_RESULT_FIELDS[Users.getRankInformation_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        GET_RANK_INFORMATION_ARGS_FIELDS = new int[Users.getRankInformation_args._Fields.values().length];
        try {
            GET_RANK_INFORMATION_ARGS_FIELDS[Users.getRankInformation_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The boolean, double and string extra tables share one layout. Results are SUCCESS 1, AE
        // 2, IPE 3, UE 4, and args are AUTHENTICATION_TOKEN 1, NAME 2, so a number means the same
        // constant across these three pairs.
        GET_BOOLEAN_EXTRA_RESULT_FIELDS = new int[Users.getBooleanExtra_result._Fields.values().length];
        try {
            GET_BOOLEAN_EXTRA_RESULT_FIELDS[Users.getBooleanExtra_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_BOOLEAN_EXTRA_RESULT_FIELDS[Users.getBooleanExtra_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_BOOLEAN_EXTRA_RESULT_FIELDS[Users.getBooleanExtra_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_BOOLEAN_EXTRA_RESULT_FIELDS[Users.getBooleanExtra_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        GET_BOOLEAN_EXTRA_ARGS_FIELDS = new int[Users.getBooleanExtra_args._Fields.values().length];
        try {
            GET_BOOLEAN_EXTRA_ARGS_FIELDS[Users.getBooleanExtra_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_BOOLEAN_EXTRA_ARGS_FIELDS[Users.getBooleanExtra_args._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        GET_DOUBLE_EXTRA_RESULT_FIELDS = new int[Users.getDoubleExtra_result._Fields.values().length];
        try {
            GET_DOUBLE_EXTRA_RESULT_FIELDS[Users.getDoubleExtra_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_DOUBLE_EXTRA_RESULT_FIELDS[Users.getDoubleExtra_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_DOUBLE_EXTRA_RESULT_FIELDS[Users.getDoubleExtra_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_DOUBLE_EXTRA_RESULT_FIELDS[Users.getDoubleExtra_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        GET_DOUBLE_EXTRA_ARGS_FIELDS = new int[Users.getDoubleExtra_args._Fields.values().length];
        try {
            GET_DOUBLE_EXTRA_ARGS_FIELDS[Users.getDoubleExtra_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_DOUBLE_EXTRA_ARGS_FIELDS[Users.getDoubleExtra_args._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        GET_STRING_EXTRA_RESULT_FIELDS = new int[Users.getStringExtra_result._Fields.values().length];
        try {
            GET_STRING_EXTRA_RESULT_FIELDS[Users.getStringExtra_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_STRING_EXTRA_RESULT_FIELDS[Users.getStringExtra_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_STRING_EXTRA_RESULT_FIELDS[Users.getStringExtra_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_STRING_EXTRA_RESULT_FIELDS[Users.getStringExtra_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        GET_STRING_EXTRA_ARGS_FIELDS = new int[Users.getStringExtra_args._Fields.values().length];
        try {
            GET_STRING_EXTRA_ARGS_FIELDS[Users.getStringExtra_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_STRING_EXTRA_ARGS_FIELDS[Users.getStringExtra_args._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This is one of only three tables that reach 5. The get-profile, get-profile-picture and
        // delete-user-relation results add ONFE after UE, while every other table stops at 4 or
        // lower.
        GET_PROFILE_RESULT_FIELDS = new int[Users.getProfile_result._Fields.values().length];
        try {
            GET_PROFILE_RESULT_FIELDS[Users.getProfile_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_RESULT_FIELDS[Users.getProfile_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_RESULT_FIELDS[Users.getProfile_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_RESULT_FIELDS[Users.getProfile_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // ONFE gets 5 only because it is written last. Inserting another constant's write
            // before it in this list without changing the literals would not renumber it, since
            // each number is a literal, not a counter.
            GET_PROFILE_RESULT_FIELDS[Users.getProfile_result._Fields.ONFE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The second args entry is the operation's request object, PROFILE_REQUEST, numbered 2
        // after AUTHENTICATION_TOKEN.
        GET_PROFILE_ARGS_FIELDS = new int[Users.getProfile_args._Fields.values().length];
        try {
            GET_PROFILE_ARGS_FIELDS[Users.getProfile_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_ARGS_FIELDS[Users.getProfile_args._Fields.PROFILE_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        GET_PROFILE_PICTURE_RESULT_FIELDS = new int[Users.getProfilePicture_result._Fields.values().length];
        try {
            GET_PROFILE_PICTURE_RESULT_FIELDS[Users.getProfilePicture_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_PICTURE_RESULT_FIELDS[Users.getProfilePicture_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_PICTURE_RESULT_FIELDS[Users.getProfilePicture_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_PICTURE_RESULT_FIELDS[Users.getProfilePicture_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_PICTURE_RESULT_FIELDS[Users.getProfilePicture_result._Fields.ONFE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        GET_PROFILE_PICTURE_ARGS_FIELDS = new int[Users.getProfilePicture_args._Fields.values().length];
        try {
            GET_PROFILE_PICTURE_ARGS_FIELDS[Users.getProfilePicture_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_PROFILE_PICTURE_ARGS_FIELDS[Users.getProfilePicture_args._Fields.PROFILE_PICTURE_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Uses the same five-entry numbering as the two profile result tables above.
        DELETE_USER_RELATION_RESULT_FIELDS = new int[Users.deleteUserRelation_result._Fields.values().length];
        try {
            DELETE_USER_RELATION_RESULT_FIELDS[Users.deleteUserRelation_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DELETE_USER_RELATION_RESULT_FIELDS[Users.deleteUserRelation_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DELETE_USER_RELATION_RESULT_FIELDS[Users.deleteUserRelation_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DELETE_USER_RELATION_RESULT_FIELDS[Users.deleteUserRelation_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DELETE_USER_RELATION_RESULT_FIELDS[Users.deleteUserRelation_result._Fields.ONFE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        DELETE_USER_RELATION_ARGS_FIELDS = new int[Users.deleteUserRelation_args._Fields.values().length];
        try {
            DELETE_USER_RELATION_ARGS_FIELDS[Users.deleteUserRelation_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DELETE_USER_RELATION_ARGS_FIELDS[Users.deleteUserRelation_args._Fields.USER_RELATION_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // No IPE is listed, so this matches the get-rank-information result numbering: SUCCESS 1,
        // AE 2, UE 3.
        GET_USER_RELATIONS_RESULT_FIELDS = new int[Users.getUserRelations_result._Fields.values().length];
        try {
            GET_USER_RELATIONS_RESULT_FIELDS[Users.getUserRelations_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_RELATIONS_RESULT_FIELDS[Users.getUserRelations_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_RELATIONS_RESULT_FIELDS[Users.getUserRelations_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Only AUTHENTICATION_TOKEN is listed, so its slot holds 1 and any other constant the enum
        // may have reads 0.
        GET_USER_RELATIONS_ARGS_FIELDS = new int[Users.getUserRelations_args._Fields.values().length];
        try {
            GET_USER_RELATIONS_ARGS_FIELDS[Users.getUserRelations_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        SET_BOOLEAN_EXTRA_RESULT_FIELDS = new int[Users.setBooleanExtra_result._Fields.values().length];
        try {
            SET_BOOLEAN_EXTRA_RESULT_FIELDS[Users.setBooleanExtra_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SET_BOOLEAN_EXTRA_RESULT_FIELDS[Users.setBooleanExtra_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SET_BOOLEAN_EXTRA_RESULT_FIELDS[Users.setBooleanExtra_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SET_BOOLEAN_EXTRA_RESULT_FIELDS[Users.setBooleanExtra_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The set-extra args tables add VALUE as 3 after AUTHENTICATION_TOKEN 1 and NAME 2, one
        // entry more than the matching get-extra args tables.
        SET_BOOLEAN_EXTRA_ARGS_FIELDS = new int[Users.setBooleanExtra_args._Fields.values().length];
        try {
            SET_BOOLEAN_EXTRA_ARGS_FIELDS[Users.setBooleanExtra_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SET_BOOLEAN_EXTRA_ARGS_FIELDS[Users.setBooleanExtra_args._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SET_BOOLEAN_EXTRA_ARGS_FIELDS[Users.setBooleanExtra_args._Fields.VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SET_DOUBLE_EXTRA_RESULT_FIELDS = new int[Users.setDoubleExtra_result._Fields.values().length];
        try {
            SET_DOUBLE_EXTRA_RESULT_FIELDS[Users.setDoubleExtra_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SET_DOUBLE_EXTRA_RESULT_FIELDS[Users.setDoubleExtra_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SET_DOUBLE_EXTRA_RESULT_FIELDS[Users.setDoubleExtra_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SET_DOUBLE_EXTRA_RESULT_FIELDS[Users.setDoubleExtra_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        SET_DOUBLE_EXTRA_ARGS_FIELDS = new int[Users.setDoubleExtra_args._Fields.values().length];
        try {
            SET_DOUBLE_EXTRA_ARGS_FIELDS[Users.setDoubleExtra_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SET_DOUBLE_EXTRA_ARGS_FIELDS[Users.setDoubleExtra_args._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SET_DOUBLE_EXTRA_ARGS_FIELDS[Users.setDoubleExtra_args._Fields.VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SET_STRING_EXTRA_RESULT_FIELDS = new int[Users.setStringExtra_result._Fields.values().length];
        try {
            SET_STRING_EXTRA_RESULT_FIELDS[Users.setStringExtra_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SET_STRING_EXTRA_RESULT_FIELDS[Users.setStringExtra_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SET_STRING_EXTRA_RESULT_FIELDS[Users.setStringExtra_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SET_STRING_EXTRA_RESULT_FIELDS[Users.setStringExtra_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        SET_STRING_EXTRA_ARGS_FIELDS = new int[Users.setStringExtra_args._Fields.values().length];
        try {
            SET_STRING_EXTRA_ARGS_FIELDS[Users.setStringExtra_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SET_STRING_EXTRA_ARGS_FIELDS[Users.setStringExtra_args._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SET_STRING_EXTRA_ARGS_FIELDS[Users.setStringExtra_args._Fields.VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // SUCCESS 1, AE 2, UE 3, with no IPE listed.
        DEACTIVATE_RESULT_FIELDS = new int[Users.deactivate_result._Fields.values().length];
        try {
            DEACTIVATE_RESULT_FIELDS[Users.deactivate_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DEACTIVATE_RESULT_FIELDS[Users.deactivate_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DEACTIVATE_RESULT_FIELDS[Users.deactivate_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        DEACTIVATE_ARGS_FIELDS = new int[Users.deactivate_args._Fields.values().length];
        try {
            DEACTIVATE_ARGS_FIELDS[Users.deactivate_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The get-user tables repeat the deactivate numbering exactly, both for results and for
        // the single AUTHENTICATION_TOKEN args entry.
        GET_USER_RESULT_FIELDS = new int[Users.getUser_result._Fields.values().length];
        try {
            GET_USER_RESULT_FIELDS[Users.getUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_RESULT_FIELDS[Users.getUser_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GET_USER_RESULT_FIELDS[Users.getUser_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        GET_USER_ARGS_FIELDS = new int[Users.getUser_args._Fields.values().length];
        try {
            GET_USER_ARGS_FIELDS[Users.getUser_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // This table lists IPE but not AE, so IPE takes 2 here, not the 3 it has in the four-entry
        // tables.
        CREATE_USER_RESULT_FIELDS = new int[Users.createUser_result._Fields.values().length];
        try {
            CREATE_USER_RESULT_FIELDS[Users.createUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CREATE_USER_RESULT_FIELDS[Users.createUser_result._Fields.IPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CREATE_USER_RESULT_FIELDS[Users.createUser_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // There is no AUTHENTICATION_TOKEN entry. CREDENTIALS takes 1 and EXTRAS takes 2, so 1
        // does not mean the token in this table as it does in most args tables.
        CREATE_USER_ARGS_FIELDS = new int[Users.createUser_args._Fields.values().length];
        try {
            CREATE_USER_ARGS_FIELDS[Users.createUser_args._Fields.CREDENTIALS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CREATE_USER_ARGS_FIELDS[Users.createUser_args._Fields.EXTRAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        REGISTER_USER_RESULT_FIELDS = new int[Users.registerUser_result._Fields.values().length];
        try {
            REGISTER_USER_RESULT_FIELDS[Users.registerUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The constant is referenced by the exact name written here. If the loaded enum has no
            // constant of that name, this write is skipped and the table holds only 1 for SUCCESS
            // and 3 for UE.
            REGISTER_USER_RESULT_FIELDS[Users.registerUser_result._Fields.CREATE_USER_EXCECPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            REGISTER_USER_RESULT_FIELDS[Users.registerUser_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // A single-entry args table: REQUEST maps to 1.
        REGISTER_USER_ARGS_FIELDS = new int[Users.registerUser_args._Fields.values().length];
        try {
            REGISTER_USER_ARGS_FIELDS[Users.registerUser_args._Fields.REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Same shape as the create-user result table: SUCCESS 1, IPE 2, UE 3.
        RESET_PASSWORD_RESULT_FIELDS = new int[Users.resetPassword_result._Fields.values().length];
        try {
            RESET_PASSWORD_RESULT_FIELDS[Users.resetPassword_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RESET_PASSWORD_RESULT_FIELDS[Users.resetPassword_result._Fields.IPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RESET_PASSWORD_RESULT_FIELDS[Users.resetPassword_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The order is SCOPE_ID 1, USERNAME 2, CODE 3, NEW_PASSWORD 4. The first two and the last
        // share their numbers with the change-password args table, and CODE takes the position
        // that OLD_PASSWORD holds there.
        RESET_PASSWORD_ARGS_FIELDS = new int[Users.resetPassword_args._Fields.values().length];
        try {
            RESET_PASSWORD_ARGS_FIELDS[Users.resetPassword_args._Fields.SCOPE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RESET_PASSWORD_ARGS_FIELDS[Users.resetPassword_args._Fields.USERNAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RESET_PASSWORD_ARGS_FIELDS[Users.resetPassword_args._Fields.CODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            RESET_PASSWORD_ARGS_FIELDS[Users.resetPassword_args._Fields.NEW_PASSWORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // A two-entry table like the password-policy result: SUCCESS 1, UE 2.
        FORGOTTEN_PASSWORD_RESULT_FIELDS = new int[Users.forgottenPassword_result._Fields.values().length];
        try {
            FORGOTTEN_PASSWORD_RESULT_FIELDS[Users.forgottenPassword_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FORGOTTEN_PASSWORD_RESULT_FIELDS[Users.forgottenPassword_result._Fields.UE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // SCOPE_ID 1, SERVICE_ID 2, USERNAME 3. USERNAME is 3 here but 2 in the change-password
        // and reset-password args tables.
        FORGOTTEN_PASSWORD_ARGS_FIELDS = new int[Users.forgottenPassword_args._Fields.values().length];
        try {
            FORGOTTEN_PASSWORD_ARGS_FIELDS[Users.forgottenPassword_args._Fields.SCOPE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FORGOTTEN_PASSWORD_ARGS_FIELDS[Users.forgottenPassword_args._Fields.SERVICE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last write of the initializer. JVM class-initialization locking makes
            // any thread that later uses this class see every table fully filled, so readers need
            // no synchronization of their own.
            FORGOTTEN_PASSWORD_ARGS_FIELDS[Users.forgottenPassword_args._Fields.USERNAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
