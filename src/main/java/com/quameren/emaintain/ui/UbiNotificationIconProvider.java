/*
 * Supplies the launcher icon as both the small and the large notification icon when
 * TelematicsLoginTask starts the UBI SDK.
 */
package com.quameren.emaintain.ui;

import com.quameren.daq.sdk.callbacks.INotificationIcon;
import com.quameren.emaintain.R;

class UbiNotificationIconProvider implements INotificationIcon {

    final TelematicsLoginTask task;

    UbiNotificationIconProvider(TelematicsLoginTask task) {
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
