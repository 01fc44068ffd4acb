/*
 * Submits the mileage when the keyboard's Done action fires.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class TotalMileageEditorActionListener implements TextView.OnEditorActionListener {

    final TotalMileageActivity.TotalMileageView mileagePage;

    TotalMileageEditorActionListener(TotalMileageActivity.TotalMileageView mileagePage) {
        this.mileagePage = mileagePage;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean done = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mileagePage.activity.submitMileage();
            done = true;
        }
        // Returning true marks Done as handled; other actions return false so the text view's
        // default handling still applies.
        return done;
    }
}
