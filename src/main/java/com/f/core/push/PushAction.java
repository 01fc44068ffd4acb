/*
 * Screen actions a push can request, each with a code equal to its position.
 */
package com.f.core.push;

import com.f.core.diagnostics.FileLogger;

public enum PushAction {

    DEFAULT(0),
    DASHBOARD(1),
    JOURNEY_LIST(2),
    JOURNEY_DETAIL(3),
    JOURNEY_MAP(4),
    JOURNEY_TAG(5),
    SCORING(6),
    HELP(7),
    DEVELOPER_OPTIONS(8),
    BLE_FIRMWARE(9),
    TERMS(10),
    RESCUE_ETA_UPDATE_VIEW(11),
    ALERT_ME_VIEW(12),
    EMERGENCY(13),
    REWARD_VIEW(14),
    ACHIEVEMENT_VIEW(15);


    int code;

    PushAction(int code) {
        this.code = code;
    }

    public static PushAction parse(String str) {
        PushAction result;
        try {
            int code = Integer.valueOf(str);
            // The parsed number indexes values(), so "3" gives JOURNEY_DETAIL; a non-number, a
            // negative number or anything above 15 throws, and parse returns null.
            result = PushAction.values().clone()[code];
        } catch (Exception e) {
            FileLogger.verbose("Dc/PushAction", "Error parsing push action", e);
            result = null;
        }
        return result;
    }
}
