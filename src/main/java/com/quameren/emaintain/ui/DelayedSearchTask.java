/*
 * Timer task that raises the soft keyboard for one text field of the plate query screen. It runs
 * on the Timer's thread whenever it is scheduled.
 */
package com.quameren.emaintain.ui;

import android.widget.EditText;

import com.quameren.emaintain.utils.InputUtils;

import java.util.TimerTask;

class DelayedSearchTask extends TimerTask {

    final QueryTrefficOfPlateActivity activity;
    final EditText text;

    DelayedSearchTask(QueryTrefficOfPlateActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        InputUtils.showSoftInput(activity, text);
    }
}
