package com.quameren.emaintain.ui;

import com.quameren.daq.flosdk.callbacks.INotificationIcon;
import com.quameren.emaintain.R;

/**
 * Both the small and large notification icons for the Melvovik SDK use the launcher icon.
 */
class MelvovikNotificationIconProvider implements INotificationIcon {

    final TelematicsLoginTask task;

    MelvovikNotificationIconProvider(TelematicsLoginTask task) {
        this.task = task;
    }

    @Override
    public int getIconResource() {
        return R.drawable.ic_launcher;
    }

    @Override
    public int getLargeIconResource() {
        return R.drawable.ic_launcher;
    }

}
