/*
 * Flags new content by comparing the RemindsTime last fetched from the server with last-seen
 * values kept in the content preferences. fetchReminds loads that data through
 * RemindsResponseHandler, which fills remindsTime. The hasNew checks then compare the two, and the
 * setters and saveSubsidy record what the user has seen.
 */
package com.quameren.emaintain.data;

import com.quameren.emaintain.data.model.RemindsTime;
import com.quameren.emaintain.net.api.ApiClient;

public class RemindsStore {

    public final static String LAST_NEW_REPLY_TIME_KEY = "last_new_reply_time";
    public final static String LAST_NEW_VOUCHER_TIME_KEY = "last_new_voucher_time";
    public final static String LAST_NEW_NEWS_TIME_KEY = "last_new_news_time";
    public final static String LAST_NEW_SUBSIDY_KEY = "last_new_subsidy";

    /**
     * Null until the first successful fetch; while it is null, every hasNew check returns false.
     */
    static RemindsTime remindsTime;

    public static interface RemindsCallback {
        void onLoaded();
    }

    public static void fetchReminds(final RemindsCallback callback) {
        ApiClient.SINGLETON.fetchRemindsTime(
                UserSessionManager.getUserInfoId(),
                new RemindsResponseHandler(callback));
    }

    public static boolean hasNewSubsidy() {
        // With a total of 5 and a saved value of 3 this is true. After saveSubsidy the saved value
        // equals the total, so it becomes false.
        return remindsTime != null && remindsTime.getTotalSubsidy() - getSavedSubsidy() > 0;
    }

    public static void saveSubsidy() {
        // Call only after fetchReminds has loaded data, since remindsTime is read directly here.
        SettingsPrefs.getContentPrefs().put(LAST_NEW_SUBSIDY_KEY, remindsTime.getTotalSubsidy());
    }

    public static int getSavedSubsidy() {
        return SettingsPrefs.getContentPrefs().get(LAST_NEW_SUBSIDY_KEY, 0);
    }

    public static int getTotalSubsidy() {
        return remindsTime == null ? 0 : remindsTime.getTotalSubsidy();
    }

    /**
     * Saved times default to 0, so any positive server time counts as new until a time is
     * recorded.
     */
    public static void setReplyTime(long time) {
        SettingsPrefs.getContentPrefs().put(LAST_NEW_REPLY_TIME_KEY, time);
    }

    public static long getReplyTime() {
        return SettingsPrefs.getContentPrefs().get(LAST_NEW_REPLY_TIME_KEY, 0L);
    }

    public static void setVoucherTime(long time) {
        SettingsPrefs.getContentPrefs().put(LAST_NEW_VOUCHER_TIME_KEY, time);
    }

    public static long getVoucherTime() {
        return SettingsPrefs.getContentPrefs().get(LAST_NEW_VOUCHER_TIME_KEY, 0L);
    }

    public static void setNewsTime(long time) {
        SettingsPrefs.getContentPrefs().put(LAST_NEW_NEWS_TIME_KEY, time);
    }

    public static long getNewsTime() {
        return SettingsPrefs.getContentPrefs().get(LAST_NEW_NEWS_TIME_KEY, 0L);
    }

    /**
     * The saved reply time is what gets compared with the server's wantness time.
     */
    public static boolean hasNewWantness() {
        return remindsTime != null && remindsTime.getWantnessesTime() > getReplyTime();
    }

    public static boolean hasNewVoucher() {
        return remindsTime != null && remindsTime.getVoucherTime() > getVoucherTime();
    }

    public static boolean hasNewInformation() {
        return remindsTime != null && remindsTime.getInformationTime() > getNewsTime();
    }
}
