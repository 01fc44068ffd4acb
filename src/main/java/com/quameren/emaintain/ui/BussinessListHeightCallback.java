/*
 * When the filter animation reports that it is hidden, this narrows the shop list menu to 18
 * percent of the screen width; on a 1080 px screen the cast truncates 194.4 to 194.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.adapter.FilterListAdapter;
import com.quameren.emaintain.utils.DeviceUtils;

class BussinessListHeightCallback implements FilterListAdapter.FilterAnimationListener {

    final BussinessListTouchListener owner;

    BussinessListHeightCallback(BussinessListTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterHidden() {
        owner.owner.setMenuWidth((int) (DeviceUtils.getScreenWidth(owner.owner.outer.getBaseContext()) * 0.18));
    }
}
