/*
 * On a touch of the shop list while the menu adapter is enabled, gives the adapter a
 * BussinessListHeightCallback and disables the adapter, so later touches add no new callback.
 */
package com.quameren.emaintain.ui;

import android.view.MotionEvent;
import android.view.View;

class BussinessListTouchListener implements View.OnTouchListener {

    final ServiceStandardBussinessListActivity.ServiceStandardListView owner;

    BussinessListTouchListener(ServiceStandardBussinessListActivity.ServiceStandardListView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.menuAdapter.isEnabled()) {
            owner.menuAdapter.setListener(new BussinessListHeightCallback(this));
            owner.menuAdapter.setEnabled(false);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
