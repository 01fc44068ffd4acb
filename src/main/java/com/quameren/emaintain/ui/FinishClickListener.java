/*
 * Click listener that closes the CarCardPayActivity passed at construction, whichever view it is
 * attached to.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

/** 
 * 
 * Click listener that closes the card pay screen
 */
class FinishClickListener implements OnClickListener{
 

    final CarCardPayActivity activity;

    FinishClickListener(CarCardPayActivity carCardPayActivity) {
        activity = carCardPayActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
