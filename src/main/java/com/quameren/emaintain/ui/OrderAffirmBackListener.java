/*
 * Back button listener for OrderAffirmActivity that finishes it on any click.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class OrderAffirmBackListener implements View.OnClickListener {

    final OrderAffirmActivity activity;

    OrderAffirmBackListener(OrderAffirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
