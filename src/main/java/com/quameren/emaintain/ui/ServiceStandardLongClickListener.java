/*
 * Returning true marks long clicks as handled, so the view's own long-press handling, such as a
 * context menu, does not run.
 */
package com.quameren.emaintain.ui;

import android.view.View;

class ServiceStandardLongClickListener implements View.OnLongClickListener {

    final ServiceStandardActivity.ServiceStandardView owner;

    ServiceStandardLongClickListener(ServiceStandardActivity.ServiceStandardView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        // consume the long click without any action
        return true;
    }

}
