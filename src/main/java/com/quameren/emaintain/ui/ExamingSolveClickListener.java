/*
 * Handles the solve button on the exam details screen by opening the business list for the entry's
 * first service id. Nothing happens when no diag entry is set.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class ExamingSolveClickListener implements View.OnClickListener {
    final CarExamingDetailsActivity activity;

    ExamingSolveClickListener(CarExamingDetailsActivity carExamingDetailsActivity) {
        this.activity = carExamingDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_examing_solve:
                if (this.activity.diagEntrys != null) {
                    // Both branches pass the first service id parsed as an int, and an id that is
                    // not numeric throws NumberFormatException. When isHaveBusi is "yes" the third
                    // argument is the entry's deviceId; otherwise it is the first service id
                    // string again.
                    if ("yes".equals(this.activity.diagEntrys.isHaveBusi)) {
                        BussinessListActivity.start(this.activity,
                                Integer.valueOf(this.activity.diagEntrys.getFirstServiceId()).intValue(),
                                this.activity.diagEntrys.deviceId);
                    } else {
                        BussinessListActivity.start(this.activity,
                                Integer.valueOf(this.activity.diagEntrys.getFirstServiceId()).intValue(),
                                this.activity.diagEntrys.getFirstServiceId());

                    }
                }
                break;
        }
    }
}
