package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class MaintainClockClickListener implements View.OnClickListener {

    final MaintainClockActivity.ClockContentView clockPage;

    MaintainClockClickListener(MaintainClockActivity.ClockContentView clockPage) {
        this.clockPage = clockPage;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every click is ignored until clockInfos has loaded, because both the detail rows and the
        // switch replies work on that object.
        if (clockPage.clockInfos == null) {
            return;
        }
        // Each countdown row opens its detail (1 for annual, 2 for score). Each on/off switch
        // first prepares the reply callback for its kind and then submits its state.
        switch (id) {
        case R.id.maintainclock_as_countdown_lay:
            clockPage.openDetail(1);
            break;

        case R.id.maintainclock_as_countdown_onoff:
            clockPage.createCallback(true);
            // The switch is read after the click has toggled it: checked sends "1" and unchecked
            // sends "0", under setting type "1" for annual or "2" for score.
            String status = clockPage.annualSwitch.isChecked() ? "1" : "0";
            clockPage.submitSetting("1", status);
            break;

        case R.id.maintainclock_score_countdown_lay:
            clockPage.openDetail(2);
            break;

        case R.id.maintainclock_score_countdown_onoff:
            clockPage.createCallback(false);
            String score = clockPage.scoreSwitch.isChecked() ? "1" : "0";
            clockPage.submitSetting("2", score);
            break;

        default:
            break;
        }
    }

}
