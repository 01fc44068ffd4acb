/*
 * Handles the server reply after one of the two reminder switches on the maintenance clock page is
 * changed; isCountdownReminder picks the annual switch (detail 1) or the score switch (detail 2).
 * On success it stores the returned status and remindStatus in the page's clockInfos and opens the
 * matching detail if that switch is on. When an error toast is shown, it flips the same switch
 * back.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.utils.Analytics;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

class ClockStatusResponseHandler extends BaseHttpHandler {

    final MaintainClockActivity.ClockContentView clockPage;
    /**
     * true selects annualSwitch, detail 1 and the year-check fields; false selects scoreSwitch,
     * detail 2 and the reduce-score fields.
     */
    final boolean isCountdownReminder;

    ClockStatusResponseHandler(MaintainClockActivity.ClockContentView clockPage, boolean isCountdownReminder) {
        this.clockPage = clockPage;
        this.isCountdownReminder = isCountdownReminder;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        if (isCountdownReminder) {
            Analytics.onEvent(clockPage.getContext(), "PullPageInspectionReminderSuccess");
            // optString returns an empty string for a missing key, so an absent field is stored as
            // empty, not null.
            clockPage.clockInfos.setNextYearCheckStatus(response.optString("status"));
            clockPage.clockInfos.setRemindYearCheckStatus(response.optString("remindStatus"));
            if (clockPage.annualSwitch.isChecked()) {
                clockPage.openDetail(1);
            }
        } else {
            clockPage.clockInfos.setNextReduceScoreStatus(response.optString("status"));
            clockPage.clockInfos.setRemindReduceScoreStatus(response.optString("remindStatus"));
            if (clockPage.scoreSwitch.isChecked()) {
                clockPage.openDetail(2);
            }
        }
    }

    @Override
    protected void showToast(String msg, int errorType) {
        super.showToast(msg, errorType);
        boolean checked = true;
        if (isCountdownReminder) {
            // The click already toggled the switch before the request, so inverting its current
            // state restores the setting it had before the failed change.
            checked = !clockPage.annualSwitch.isChecked();
            clockPage.annualSwitch.setChecked(checked);
        } else {
            checked = !clockPage.scoreSwitch.isChecked();
            clockPage.scoreSwitch.setChecked(checked);
        }
    }

}
