/*
 * Closes the quick-registration screen with a slide-down exit animation.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class QuicklyRegistCloseListener implements View.OnClickListener {

    final QuicklyRegistActivity activity;

    QuicklyRegistCloseListener(QuicklyRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // This call must follow finish() to apply to the closing screen. Its 0 argument means the
        // incoming screen gets no enter animation.
        activity.overridePendingTransition(0, R.anim.page_anima_down_out);
    }
}
