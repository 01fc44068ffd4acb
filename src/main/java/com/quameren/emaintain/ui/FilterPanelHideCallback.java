package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.adapter.FilterListAdapter;
import com.quameren.emaintain.utils.DeviceUtils;

/**
 * Moves the shop list once the filter selection panel is hidden.
 * 
 */
class FilterPanelHideCallback implements FilterListAdapter.FilterAnimationListener {
    
    /** The listener instance */
    final FilterPanelTouchListener listener;

    FilterPanelHideCallback(FilterPanelTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFilterHidden() {
        // The offset is 18% of screen width. For example, 1080 px gives 194.4, which the int cast
        // truncates to 194.
        listener.activity.setShopListMovePosition((int) (DeviceUtils.getScreenWidth(
                listener.activity.getBaseContext()) * 0.18));
    }
}
