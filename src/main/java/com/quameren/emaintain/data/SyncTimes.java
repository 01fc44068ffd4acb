/*
 * Tracks message sync state. requestSync and requestSyncWith send the saved server-side system and
 * account sync times, formatted by DateUtils2, to fetchNewestMsgInfos. The reply's status list
 * lands in newestMsgInfos through NewestMsgCallback or setNewestMsgInfos. The unread checks read
 * that list and compare last-look times with local sync times, all of which are stored in the
 * content preferences through SettingsPrefs.
 */
package com.quameren.emaintain.data;

import com.quameren.emaintain.api.handler.NewestMsgHandler;
import com.quameren.emaintain.data.model.NewestMsgInfos;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.utils.DateUtils2;
import com.easemob.chat.EMChatManager;

import java.util.List;

public class SyncTimes {

    public final static String SYS_LAST_SYNC_TIME_KEY = "sys_last_sync_time";
    public final static String ACC_LAST_SYNC_TIME_KEY = "acc_last_sync_time";
    public final static String SYS_LAST_SYNC_LOCAL_TIME_KEY = "sys_last_sync_local_time";
    public final static String ACC_LAST_SYNC_LOCAL_TIME_KEY = "acc_last_sync_local_time";
    public final static String LAST_LOOK_SYSMSG_TIME_KEY = "last_look_sysmsg_time";
    public final static String LAST_LOOK_ACCMSG_TIME_KEY = "last_look_accmsg_time";

    /**
     * Null until a summary arrives; while it is null, every check that reads it reports nothing
     * new.
     */
    static NewestMsgInfos newestMsgInfos;

    public static boolean syncRequested = false;
    /**
     * Set true by NewestMsgCallback when a summary is stored.
     */
    public static boolean newestLoaded = false;

    public static void requestSync() {
        // Saved times default to 0 when no sync has been recorded.
        long accSyncTime = getAccSyncTime();
        long sysSyncTime = getSysSyncTime();
        String accTimeStr = DateUtils2.formatDateTime(accSyncTime);
        String sysTimeStr = DateUtils2.formatDateTime(sysSyncTime);
        ApiClient.SINGLETON.fetchNewestMsgInfos(UserSessionManager.getUserInfoId(), sysTimeStr, accTimeStr, new NewestMsgCallback());
    }

    /**
     * Sends the same request as requestSync, but the caller supplies the handler, so the reply is
     * not stored here unless that handler stores it.
     */
    public static void requestSyncWith(NewestMsgHandler loader) {
        long accSyncTime = getAccSyncTime();
        long sysSyncTime = getSysSyncTime();
        String accTimeStr = DateUtils2.formatDateTime(accSyncTime);
        String sysTimeStr = DateUtils2.formatDateTime(sysSyncTime);
        ApiClient.SINGLETON.fetchNewestMsgInfos(UserSessionManager.getUserInfoId(), sysTimeStr, accTimeStr, loader);
    }

    public static void setAccSyncTime(long time) {
        SettingsPrefs.getContentPrefs().put(ACC_LAST_SYNC_TIME_KEY, time);
    }

    public static long getAccSyncTime() {
        return SettingsPrefs.getContentPrefs().get(ACC_LAST_SYNC_TIME_KEY, 0L);
    }

    public static void setSysSyncTime(long time) {
        SettingsPrefs.getContentPrefs().put(SYS_LAST_SYNC_TIME_KEY, time);
    }

    public static long getSysSyncTime() {
        return SettingsPrefs.getContentPrefs().get(SYS_LAST_SYNC_TIME_KEY, 0L);
    }

    public static void setAccSyncLocalTime(long time) {
        SettingsPrefs.getContentPrefs().put(ACC_LAST_SYNC_LOCAL_TIME_KEY, time);
    }

    public static long getAccSyncLocalTime() {
        return SettingsPrefs.getContentPrefs().get(ACC_LAST_SYNC_LOCAL_TIME_KEY, 0L);
    }

    public static void setSysSyncLocalTime(long time) {
        SettingsPrefs.getContentPrefs().put(SYS_LAST_SYNC_LOCAL_TIME_KEY, time);
    }

    public static long getSysSyncLocalTime() {
        return SettingsPrefs.getContentPrefs().get(SYS_LAST_SYNC_LOCAL_TIME_KEY, 0L);
    }

    public static void setLastLookSysMsgTime(long time) {
        SettingsPrefs.getContentPrefs().put(LAST_LOOK_SYSMSG_TIME_KEY, time);
    }

    public static long getLastLookSysMsgTime() {
        return SettingsPrefs.getContentPrefs().get(LAST_LOOK_SYSMSG_TIME_KEY, 0L);
    }

    public static void setLastLookAccMsgTime(long time) {
        SettingsPrefs.getContentPrefs().put(LAST_LOOK_ACCMSG_TIME_KEY, time);
    }

    public static long getLastLookAccMsgTime() {
        return SettingsPrefs.getContentPrefs().get(LAST_LOOK_ACCMSG_TIME_KEY, 0L);
    }

    /**
     * False whenever no summary is loaded, even if there are unread chats. Otherwise it is true if
     * any status entry is "1" or, for a logged-in user, if the chat manager counts unread
     * messages.
     */
    public static boolean hasUnreadMessages() {
        boolean hasUnread = false;
        if (newestMsgInfos != null) {
            // 是否有未读系统信息或者账户信息
            boolean hasNewMessage = false;
            List<NewestMsgInfos.NewestMsg> infos = newestMsgInfos.getMsgStatusInfo();
            if (infos != null && infos.size() > 0) {
                for (int i = 0; i < infos.size(); ++i) {
                    if ("1".equals(infos.get(i).getStatus())) {
                        hasNewMessage = true;
                        break;
                    }
                }
            }

            // 是否有未读聊天消息
            boolean hasNewChat = false;
            if (UserSessionManager.isLoggedIn()) {
                hasNewChat = EMChatManager.getInstance().getUnreadMsgsCount() > 0;
            }
            hasUnread = hasNewMessage || hasNewChat;
        }
        return hasUnread;
    }

    /**
     * Only the first entry whose item type equals msgType decides: a status of "1" gives true, and
     * any other status gives false. msgType must not be null, because equals is called on it.
     */
    public static boolean hasNewMsgOfType(String msgType) {
        boolean has = false;
        if (newestMsgInfos != null) {
            List<NewestMsgInfos.NewestMsg> infos = newestMsgInfos.getMsgStatusInfo();
            if (infos != null && infos.size() > 0) {
                for (int i = 0; i < infos.size(); ++i) {
                    NewestMsgInfos.NewestMsg info = infos.get(i);
                    if (msgType.equals(info.getItemType())) {
                        has = "1".equals(info.getStatus());
                        break;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Type "1" pairs with system messages and type "2" with account messages. Example: type "1"
     * has status "1", the last look is 100 and the local sync is 200, so hasNewSysMsg is false and
     * the result is true.
     */
    public static boolean hasNewMessage() {
        return (hasNewMsgOfType("1") && !hasNewSysMsg()) || (hasNewMsgOfType("2") && !hasNewAccMsg());
    }

    public static boolean hasNewAccMsg() {
        // True once the user has looked after the last local sync; in hasNewMessage this hides
        // that type's server flag.
        return getLastLookAccMsgTime() > getAccSyncLocalTime();
    }

    public static boolean hasNewSysMsg() {
        return getLastLookSysMsgTime() > getSysSyncLocalTime();
    }

    public static NewestMsgInfos getNewestMsgInfos() {
        return newestMsgInfos;
    }

    public static void setNewestMsgInfos(NewestMsgInfos newestMsgInfos) {
        SyncTimes.newestMsgInfos = newestMsgInfos;
    }

    /**
     * True when more than 60 seconds have passed since the last local system sync. With no sync
     * saved the time is 0, so the result is true.
     */
    public static boolean shouldRefresh() {
        return System.currentTimeMillis() - getSysSyncLocalTime() > 60 * 1000;
    }

}
