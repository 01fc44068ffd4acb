/*
 * Builds one int lookup table for each argument or result struct of the Social service. Each table
 * is indexed by the ordinal of a constant in that struct's field enum and holds a small case
 * number. A switch can read table[field.ordinal()] and keep fixed case labels even if the enum's
 * constants are declared in a different order. All tables are static and are filled in a single
 * top-to-bottom pass of the static block. Any entry left unassigned stays zero, which matches no
 * case label and so goes to a switch's default branch.
 */
package com.drarorio.api.v3.definition.services;

/**
 * Maps the ordinals of the field enums of the Social service structs to the
 * case numbers used when switching over those fields.
 */
class SocialSwitchMaps {
    /**
     * Unlike the others, this array is created in its declaration. Static initializers run in
     * textual order, so it already exists when the first try block below writes into it. Its
     * length is the enum's constant count, so every ordinal from zero to length minus one is a
     * valid index.
     */
    static final int[] getFriendsOfAFriendWithTelematicIdsResultFields = new int[Social.getFriendsOfAFriendWithTelematicIds_result._Fields.values().length];
    /**
     * This field is declared final with no initializer. The static block must therefore assign it
     * exactly once before any read, and the same rule holds for every array declared after it.
     */
    static final int[] getFriendsOfAFriendWithTelematicIdsArgsFields;
    static final int[] getFriendsOfAFriendResultFields;
    static final int[] getFriendsOfAFriendArgsFields;
    static final int[] removeFriendByIdResultFields;
    static final int[] removeFriendByIdArgsFields;
    static final int[] addFriendByFriendIdResultFields;
    static final int[] addFriendByFriendIdArgsFields;
    static final int[] getAllSharedStatusesResultFields;
    static final int[] getAllSharedStatusesArgsFields;
    static final int[] getSharedStatusesByObjectTypeResultFields;
    static final int[] getSharedStatusesByObjectTypeArgsFields;
    static final int[] shareStatusResultFields;
    static final int[] shareStatusArgsFields;
    static final int[] getSharingImageResultFields;
    static final int[] getSharingImageArgsFields;
    static final int[] getFriendsHistoricStatisticsResultFields;
    static final int[] getFriendsHistoricStatisticsArgsFields;
    static final int[] getFriendsStatisticsResultFields;
    static final int[] getFriendsStatisticsArgsFields;
    static final int[] getPendingFriendRequestProfilesResultFields;
    static final int[] getPendingFriendRequestProfilesArgsFields;
    static final int[] getProfilesResultFields;
    static final int[] getProfilesArgsFields;
    static final int[] getMyProfileResultFields;
    static final int[] getMyProfileArgsFields;
    static final int[] getFriendsWithTelematicIdsResultFields;
    static final int[] getFriendsWithTelematicIdsArgsFields;
    static final int[] getFriendsResultFields;
    static final int[] getFriendsArgsFields;
    static final int[] addFriendByEmailResultFields;
    static final int[] addFriendByEmailArgsFields;
    static final int[] respondToFriendRequestResultFields;
    static final int[] respondToFriendRequestArgsFields;
    static final int[] getPendingFriendRequestsResultFields;
    static final int[] getPendingFriendRequestsArgsFields;
    static final int[] getProfileLastUpdatedResultFields;
    static final int[] getProfileLastUpdatedArgsFields;
    static final int[] updateProfileResultFields;
    static final int[] updateProfileArgsFields;
    static final int[] createSocialUserResultFields;
    static final int[] createSocialUserArgsFields;
    static final int[] getSocialStatusResultFields;
    /**
     * The JVM runs the static block once, under its class-initialization lock. Any thread that
     * later reads one of these fields sees every table exactly as the block left it.
     */
    static final int[] getSocialStatusArgsFields;

    static {
        // Each assignment has its own try. A NoSuchFieldError, raised when the loaded enum class
        // has no constant of that name, then skips only that one entry. The slot keeps its default
        // zero and the later entries are still filled. Any other error that escapes the block
        // fails initialization of the whole class, and then no table is usable.
        try {
            // Worked example: if SUCCESS is the enum's first constant, its ordinal is 0, so index
            // 0 receives case number 1. If SUCCESS were declared third, index 2 would receive 1
            // instead, and a switch on the looked-up value would behave the same.
            getFriendsOfAFriendWithTelematicIdsResultFields[Social.getFriendsOfAFriendWithTelematicIds_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the order of these try blocks, not the ordinals, so AE gets 2
            // here wherever it sits in the enum.
            getFriendsOfAFriendWithTelematicIdsResultFields[Social.getFriendsOfAFriendWithTelematicIds_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsOfAFriendWithTelematicIdsResultFields[Social.getFriendsOfAFriendWithTelematicIds_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsOfAFriendWithTelematicIdsResultFields[Social.getFriendsOfAFriendWithTelematicIds_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // UE takes 5, the highest number in this table. If the enum has exactly these five
            // constants, indices 0 through 4 all end up nonzero. Any additional constant keeps
            // zero and reaches a default branch.
            getFriendsOfAFriendWithTelematicIdsResultFields[Social.getFriendsOfAFriendWithTelematicIds_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This is the args table for the same operation, built right after its result table. Its
        // case numbers restart at 1, so a value read from one table means nothing when compared
        // with a value from another.
        getFriendsOfAFriendWithTelematicIdsArgsFields = new int[Social.getFriendsOfAFriendWithTelematicIds_args._Fields.values().length];
        try {
            // Every args table built in this block maps AUTHENTICATION_TOKEN to 1, whatever that
            // constant's ordinal is.
            getFriendsOfAFriendWithTelematicIdsArgsFields[Social.getFriendsOfAFriendWithTelematicIds_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // FRIEND_ID takes 2. With a two-constant enum, the finished table holds the values 1
            // and 2 at the ordinals of those two constants.
            getFriendsOfAFriendWithTelematicIdsArgsFields[Social.getFriendsOfAFriendWithTelematicIds_args._Fields.FRIEND_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // These are the same five constant names and the same numbers 1 to 5 as the table above.
        // It still needs its own array because it belongs to a different enum type, whose ordinals
        // are counted separately.
        getFriendsOfAFriendResultFields = new int[Social.getFriendsOfAFriend_result._Fields.values().length];
        try {
            getFriendsOfAFriendResultFields[Social.getFriendsOfAFriend_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsOfAFriendResultFields[Social.getFriendsOfAFriend_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsOfAFriendResultFields[Social.getFriendsOfAFriend_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsOfAFriendResultFields[Social.getFriendsOfAFriend_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsOfAFriendResultFields[Social.getFriendsOfAFriend_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Like the args table built at the start of this block, this one maps AUTHENTICATION_TOKEN
        // to 1 and FRIEND_ID to 2.
        getFriendsOfAFriendArgsFields = new int[Social.getFriendsOfAFriend_args._Fields.values().length];
        try {
            getFriendsOfAFriendArgsFields[Social.getFriendsOfAFriend_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsOfAFriendArgsFields[Social.getFriendsOfAFriend_args._Fields.FRIEND_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This result enum has no IPE entry, so SDE takes 3 and UE takes 4. In the five-entry
        // tables they are 4 and 5. A switch must read the table that matches its own struct, or it
        // will land on the wrong case.
        removeFriendByIdResultFields = new int[Social.removeFriendById_result._Fields.values().length];
        try {
            removeFriendByIdResultFields[Social.removeFriendById_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            removeFriendByIdResultFields[Social.removeFriendById_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Worked example: SDE reads back as 3 from this table but as 4 from
            // shareStatusResultFields, even though the constant has the same name.
            removeFriendByIdResultFields[Social.removeFriendById_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            removeFriendByIdResultFields[Social.removeFriendById_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The removal args use the same two-constant layout as the friend-of-a-friend args, with
        // token 1 and FRIEND_ID 2.
        removeFriendByIdArgsFields = new int[Social.removeFriendById_args._Fields.values().length];
        try {
            removeFriendByIdArgsFields[Social.removeFriendById_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            removeFriendByIdArgsFields[Social.removeFriendById_args._Fields.FRIEND_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table uses the four-entry result layout (SUCCESS 1, AE 2, SDE 3, UE 4), as do the
        // other result tables that list no IPE.
        addFriendByFriendIdResultFields = new int[Social.addFriendByFriendId_result._Fields.values().length];
        try {
            addFriendByFriendIdResultFields[Social.addFriendByFriendId_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            addFriendByFriendIdResultFields[Social.addFriendByFriendId_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            addFriendByFriendIdResultFields[Social.addFriendByFriendId_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            addFriendByFriendIdResultFields[Social.addFriendByFriendId_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The args table for adding by friend id maps AUTHENTICATION_TOKEN and FRIEND_ID to 1 and
        // 2.
        addFriendByFriendIdArgsFields = new int[Social.addFriendByFriendId_args._Fields.values().length];
        try {
            addFriendByFriendIdArgsFields[Social.addFriendByFriendId_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            addFriendByFriendIdArgsFields[Social.addFriendByFriendId_args._Fields.FRIEND_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table uses the five-entry result layout, in which IPE sits between AE and SDE and
        // pushes them to 2 and 4.
        getAllSharedStatusesResultFields = new int[Social.getAllSharedStatuses_result._Fields.values().length];
        try {
            getAllSharedStatusesResultFields[Social.getAllSharedStatuses_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getAllSharedStatusesResultFields[Social.getAllSharedStatuses_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getAllSharedStatusesResultFields[Social.getAllSharedStatuses_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getAllSharedStatusesResultFields[Social.getAllSharedStatuses_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getAllSharedStatusesResultFields[Social.getAllSharedStatuses_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // FRIEND_IDS takes 2 here. It is a separate constant from FRIEND_ID, even though both
        // names end up at the same case number in their own tables.
        getAllSharedStatusesArgsFields = new int[Social.getAllSharedStatuses_args._Fields.values().length];
        try {
            getAllSharedStatusesArgsFields[Social.getAllSharedStatuses_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getAllSharedStatusesArgsFields[Social.getAllSharedStatuses_args._Fields.FRIEND_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table uses the five-entry result layout with IPE at 3. It is filled in the same
        // order as the shared-status result table above it.
        getSharedStatusesByObjectTypeResultFields = new int[Social.getSharedStatusesByObjectType_result._Fields.values().length];
        try {
            getSharedStatusesByObjectTypeResultFields[Social.getSharedStatusesByObjectType_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getSharedStatusesByObjectTypeResultFields[Social.getSharedStatusesByObjectType_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getSharedStatusesByObjectTypeResultFields[Social.getSharedStatusesByObjectType_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getSharedStatusesByObjectTypeResultFields[Social.getSharedStatusesByObjectType_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getSharedStatusesByObjectTypeResultFields[Social.getSharedStatusesByObjectType_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This args table extends the previous one with a third constant. Token 1 and FRIEND_IDS 2
        // keep their numbers, and OBJECT_TYPE becomes 3.
        getSharedStatusesByObjectTypeArgsFields = new int[Social.getSharedStatusesByObjectType_args._Fields.values().length];
        try {
            getSharedStatusesByObjectTypeArgsFields[Social.getSharedStatusesByObjectType_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getSharedStatusesByObjectTypeArgsFields[Social.getSharedStatusesByObjectType_args._Fields.FRIEND_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // OBJECT_TYPE takes 3 here, but it takes 2 in shareStatusArgsFields, because numbering in
        // each table depends only on the order of that table's own try blocks.
        try {
            getSharedStatusesByObjectTypeArgsFields[Social.getSharedStatusesByObjectType_args._Fields.OBJECT_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This is the five-entry result layout for sharing a status: SUCCESS 1, AE 2, IPE 3, SDE
        // 4, UE 5.
        shareStatusResultFields = new int[Social.shareStatus_result._Fields.values().length];
        try {
            shareStatusResultFields[Social.shareStatus_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shareStatusResultFields[Social.shareStatus_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            shareStatusResultFields[Social.shareStatus_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            shareStatusResultFields[Social.shareStatus_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            shareStatusResultFields[Social.shareStatus_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This is the largest args table in the block, with five mapped constants. If its enum has
        // exactly these five constants, no index stays zero.
        shareStatusArgsFields = new int[Social.shareStatus_args._Fields.values().length];
        try {
            shareStatusArgsFields[Social.shareStatus_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shareStatusArgsFields[Social.shareStatus_args._Fields.OBJECT_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // OBJECT_ID is numbered 3 because it comes after OBJECT_TYPE in this sequence of try
            // blocks.
            shareStatusArgsFields[Social.shareStatus_args._Fields.OBJECT_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            shareStatusArgsFields[Social.shareStatus_args._Fields.SOCIAL_SERVICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // SHARING_STATUS takes 5, the last case number in this table.
            shareStatusArgsFields[Social.shareStatus_args._Fields.SHARING_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The sharing-image results follow the five-entry layout, so IPE is 3 and UE is 5.
        getSharingImageResultFields = new int[Social.getSharingImage_result._Fields.values().length];
        try {
            getSharingImageResultFields[Social.getSharingImage_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getSharingImageResultFields[Social.getSharingImage_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getSharingImageResultFields[Social.getSharingImage_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getSharingImageResultFields[Social.getSharingImage_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getSharingImageResultFields[Social.getSharingImage_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This args table holds token 1, TECHNIQUE 2 and PARAMS 3, a three-constant layout not
        // shared with any other table here.
        getSharingImageArgsFields = new int[Social.getSharingImage_args._Fields.values().length];
        try {
            getSharingImageArgsFields[Social.getSharingImage_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getSharingImageArgsFields[Social.getSharingImage_args._Fields.TECHNIQUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // If PARAMS is not present in the loaded enum class, the error is swallowed and the
            // table ends with only indices for token and TECHNIQUE set.
            getSharingImageArgsFields[Social.getSharingImage_args._Fields.PARAMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The historic-statistics results use the five-entry layout, unlike the plain statistics
        // results below, which omit IPE.
        getFriendsHistoricStatisticsResultFields = new int[Social.getFriendsHistoricStatistics_result._Fields.values().length];
        try {
            getFriendsHistoricStatisticsResultFields[Social.getFriendsHistoricStatistics_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsHistoricStatisticsResultFields[Social.getFriendsHistoricStatistics_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsHistoricStatisticsResultFields[Social.getFriendsHistoricStatistics_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsHistoricStatisticsResultFields[Social.getFriendsHistoricStatistics_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsHistoricStatisticsResultFields[Social.getFriendsHistoricStatistics_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This args table maps five constants. The three leading ones match the plain statistics
        // args, with token 1, FRIEND_IDS 2 and KEYS 3.
        getFriendsHistoricStatisticsArgsFields = new int[Social.getFriendsHistoricStatistics_args._Fields.values().length];
        try {
            getFriendsHistoricStatisticsArgsFields[Social.getFriendsHistoricStatistics_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsHistoricStatisticsArgsFields[Social.getFriendsHistoricStatistics_args._Fields.FRIEND_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsHistoricStatisticsArgsFields[Social.getFriendsHistoricStatistics_args._Fields.KEYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // START_DATE takes 4 and END_DATE takes 5, so a switch on these fields needs labels up
            // to 5.
            getFriendsHistoricStatisticsArgsFields[Social.getFriendsHistoricStatistics_args._Fields.START_DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsHistoricStatisticsArgsFields[Social.getFriendsHistoricStatistics_args._Fields.END_DATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The statistics results have no IPE, so SDE is 3 and UE is 4, one lower than in the
        // historic-statistics table just built.
        getFriendsStatisticsResultFields = new int[Social.getFriendsStatistics_result._Fields.values().length];
        try {
            getFriendsStatisticsResultFields[Social.getFriendsStatistics_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsStatisticsResultFields[Social.getFriendsStatistics_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsStatisticsResultFields[Social.getFriendsStatistics_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsStatisticsResultFields[Social.getFriendsStatistics_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This table uses the same first three numbers as the historic-statistics args but stops
        // at KEYS, with no date constants mapped.
        getFriendsStatisticsArgsFields = new int[Social.getFriendsStatistics_args._Fields.values().length];
        try {
            getFriendsStatisticsArgsFields[Social.getFriendsStatistics_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsStatisticsArgsFields[Social.getFriendsStatistics_args._Fields.FRIEND_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsStatisticsArgsFields[Social.getFriendsStatistics_args._Fields.KEYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The pending-request-profile results use the four-entry layout, which has no IPE.
        getPendingFriendRequestProfilesResultFields = new int[Social.getPendingFriendRequestProfiles_result._Fields.values().length];
        try {
            getPendingFriendRequestProfilesResultFields[Social.getPendingFriendRequestProfiles_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getPendingFriendRequestProfilesResultFields[Social.getPendingFriendRequestProfiles_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getPendingFriendRequestProfilesResultFields[Social.getPendingFriendRequestProfiles_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getPendingFriendRequestProfilesResultFields[Social.getPendingFriendRequestProfiles_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // FIELDS takes 2 here, directly after the token. In getProfilesArgsFields it is 3, because
        // FRIEND_IDS comes first there.
        getPendingFriendRequestProfilesArgsFields = new int[Social.getPendingFriendRequestProfiles_args._Fields.values().length];
        try {
            getPendingFriendRequestProfilesArgsFields[Social.getPendingFriendRequestProfiles_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getPendingFriendRequestProfilesArgsFields[Social.getPendingFriendRequestProfiles_args._Fields.FIELDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The profile-list results use the five-entry layout with IPE at 3.
        getProfilesResultFields = new int[Social.getProfiles_result._Fields.values().length];
        try {
            getProfilesResultFields[Social.getProfiles_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getProfilesResultFields[Social.getProfiles_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getProfilesResultFields[Social.getProfiles_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getProfilesResultFields[Social.getProfiles_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getProfilesResultFields[Social.getProfiles_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This table holds token 1, FRIEND_IDS 2 and FIELDS 3. If the enum has exactly these three
        // constants, every index from 0 to 2 is filled.
        getProfilesArgsFields = new int[Social.getProfiles_args._Fields.values().length];
        try {
            getProfilesArgsFields[Social.getProfiles_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getProfilesArgsFields[Social.getProfiles_args._Fields.FRIEND_IDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getProfilesArgsFields[Social.getProfiles_args._Fields.FIELDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The own-profile results use the five-entry layout.
        getMyProfileResultFields = new int[Social.getMyProfile_result._Fields.values().length];
        try {
            getMyProfileResultFields[Social.getMyProfile_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getMyProfileResultFields[Social.getMyProfile_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getMyProfileResultFields[Social.getMyProfile_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getMyProfileResultFields[Social.getMyProfile_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getMyProfileResultFields[Social.getMyProfile_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This table holds token 1 and FIELDS 2, the same numbers as the pending-request-profile
        // args.
        getMyProfileArgsFields = new int[Social.getMyProfile_args._Fields.values().length];
        try {
            getMyProfileArgsFields[Social.getMyProfile_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getMyProfileArgsFields[Social.getMyProfile_args._Fields.FIELDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table uses the four-entry result layout. The friends-of-a-friend variant with
        // telematic ids, at the top of the block, uses five entries.
        getFriendsWithTelematicIdsResultFields = new int[Social.getFriendsWithTelematicIds_result._Fields.values().length];
        try {
            getFriendsWithTelematicIdsResultFields[Social.getFriendsWithTelematicIds_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsWithTelematicIdsResultFields[Social.getFriendsWithTelematicIds_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsWithTelematicIdsResultFields[Social.getFriendsWithTelematicIds_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsWithTelematicIdsResultFields[Social.getFriendsWithTelematicIds_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // OFFSET takes 2 and LIMIT takes 3 after the token. The plain friend-list args below use
        // the same layout.
        getFriendsWithTelematicIdsArgsFields = new int[Social.getFriendsWithTelematicIds_args._Fields.values().length];
        try {
            getFriendsWithTelematicIdsArgsFields[Social.getFriendsWithTelematicIds_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsWithTelematicIdsArgsFields[Social.getFriendsWithTelematicIds_args._Fields.OFFSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsWithTelematicIdsArgsFields[Social.getFriendsWithTelematicIds_args._Fields.LIMIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This table uses the four-entry result layout: SUCCESS 1, AE 2, SDE 3, UE 4.
        getFriendsResultFields = new int[Social.getFriends_result._Fields.values().length];
        try {
            getFriendsResultFields[Social.getFriends_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsResultFields[Social.getFriends_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsResultFields[Social.getFriends_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsResultFields[Social.getFriends_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This table mirrors getFriendsWithTelematicIdsArgsFields with token 1, OFFSET 2 and LIMIT
        // 3, but it is indexed by a different enum's ordinals.
        getFriendsArgsFields = new int[Social.getFriends_args._Fields.values().length];
        try {
            getFriendsArgsFields[Social.getFriends_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsArgsFields[Social.getFriends_args._Fields.OFFSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getFriendsArgsFields[Social.getFriends_args._Fields.LIMIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The add-by-email results use the four-entry layout.
        addFriendByEmailResultFields = new int[Social.addFriendByEmail_result._Fields.values().length];
        try {
            addFriendByEmailResultFields[Social.addFriendByEmail_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            addFriendByEmailResultFields[Social.addFriendByEmail_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            addFriendByEmailResultFields[Social.addFriendByEmail_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            addFriendByEmailResultFields[Social.addFriendByEmail_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // EMAIL takes 2, the only constant besides the token mapped in this table.
        addFriendByEmailArgsFields = new int[Social.addFriendByEmail_args._Fields.values().length];
        try {
            addFriendByEmailArgsFields[Social.addFriendByEmail_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            addFriendByEmailArgsFields[Social.addFriendByEmail_args._Fields.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The friend-request response results use the five-entry layout with IPE at 3.
        respondToFriendRequestResultFields = new int[Social.respondToFriendRequest_result._Fields.values().length];
        try {
            respondToFriendRequestResultFields[Social.respondToFriendRequest_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            respondToFriendRequestResultFields[Social.respondToFriendRequest_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            respondToFriendRequestResultFields[Social.respondToFriendRequest_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            respondToFriendRequestResultFields[Social.respondToFriendRequest_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            respondToFriendRequestResultFields[Social.respondToFriendRequest_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This table holds token 1, FRIEND_REQUEST_ID 2 and RESPONSE 3.
        respondToFriendRequestArgsFields = new int[Social.respondToFriendRequest_args._Fields.values().length];
        try {
            respondToFriendRequestArgsFields[Social.respondToFriendRequest_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            respondToFriendRequestArgsFields[Social.respondToFriendRequest_args._Fields.FRIEND_REQUEST_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            respondToFriendRequestArgsFields[Social.respondToFriendRequest_args._Fields.RESPONSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The pending-request results use the four-entry layout.
        getPendingFriendRequestsResultFields = new int[Social.getPendingFriendRequests_result._Fields.values().length];
        try {
            getPendingFriendRequestsResultFields[Social.getPendingFriendRequests_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getPendingFriendRequestsResultFields[Social.getPendingFriendRequests_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getPendingFriendRequestsResultFields[Social.getPendingFriendRequests_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getPendingFriendRequestsResultFields[Social.getPendingFriendRequests_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Only AUTHENTICATION_TOKEN is mapped, so one index holds 1 and any other index stays
        // zero. For a one-constant enum the finished table is just {1}.
        getPendingFriendRequestsArgsFields = new int[Social.getPendingFriendRequests_args._Fields.values().length];
        try {
            getPendingFriendRequestsArgsFields[Social.getPendingFriendRequests_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The last-updated results use the five-entry layout, so UE reads back as 5.
        getProfileLastUpdatedResultFields = new int[Social.getProfileLastUpdated_result._Fields.values().length];
        try {
            getProfileLastUpdatedResultFields[Social.getProfileLastUpdated_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getProfileLastUpdatedResultFields[Social.getProfileLastUpdated_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getProfileLastUpdatedResultFields[Social.getProfileLastUpdated_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getProfileLastUpdatedResultFields[Social.getProfileLastUpdated_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            getProfileLastUpdatedResultFields[Social.getProfileLastUpdated_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This table holds token 1, FRIEND_ID 2 and FIELDS 3. FIELDS gets 3 here because FRIEND_ID
        // takes 2 ahead of it.
        getProfileLastUpdatedArgsFields = new int[Social.getProfileLastUpdated_args._Fields.values().length];
        try {
            getProfileLastUpdatedArgsFields[Social.getProfileLastUpdated_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getProfileLastUpdatedArgsFields[Social.getProfileLastUpdated_args._Fields.FRIEND_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getProfileLastUpdatedArgsFields[Social.getProfileLastUpdated_args._Fields.FIELDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The profile-update results use the five-entry layout.
        updateProfileResultFields = new int[Social.updateProfile_result._Fields.values().length];
        try {
            updateProfileResultFields[Social.updateProfile_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileResultFields[Social.updateProfile_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileResultFields[Social.updateProfile_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileResultFields[Social.updateProfile_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileResultFields[Social.updateProfile_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // PROFILE takes 2. The user-creation args below map the same pair of names to the same
        // numbers.
        updateProfileArgsFields = new int[Social.updateProfile_args._Fields.values().length];
        try {
            updateProfileArgsFields[Social.updateProfile_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateProfileArgsFields[Social.updateProfile_args._Fields.PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The user-creation results use the five-entry layout, with IPE at 3.
        createSocialUserResultFields = new int[Social.createSocialUser_result._Fields.values().length];
        try {
            createSocialUserResultFields[Social.createSocialUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createSocialUserResultFields[Social.createSocialUser_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            createSocialUserResultFields[Social.createSocialUser_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            createSocialUserResultFields[Social.createSocialUser_result._Fields.SDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            createSocialUserResultFields[Social.createSocialUser_result._Fields.UE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // This table holds token 1 and PROFILE 2, the same layout as updateProfileArgsFields.
        createSocialUserArgsFields = new int[Social.createSocialUser_args._Fields.values().length];
        try {
            createSocialUserArgsFields[Social.createSocialUser_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createSocialUserArgsFields[Social.createSocialUser_args._Fields.PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This is the last result table built, and it uses the four-entry layout, so SDE is 3 and
        // UE is 4.
        getSocialStatusResultFields = new int[Social.getSocialStatus_result._Fields.values().length];
        try {
            getSocialStatusResultFields[Social.getSocialStatus_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            getSocialStatusResultFields[Social.getSocialStatus_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            getSocialStatusResultFields[Social.getSocialStatus_result._Fields.SDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            getSocialStatusResultFields[Social.getSocialStatus_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Like getPendingFriendRequestsArgsFields, this table maps a single constant. Once this
        // statement runs, every array field declared above has been assigned.
        getSocialStatusArgsFields = new int[Social.getSocialStatus_args._Fields.values().length];
        try {
            // This is the final assignment of the block. If it is skipped because of a
            // NoSuchFieldError, the table exists but holds only zeros, so a switch over it always
            // takes its default branch.
            getSocialStatusArgsFields[Social.getSocialStatus_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
