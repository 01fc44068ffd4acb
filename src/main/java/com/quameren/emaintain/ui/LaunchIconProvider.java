/*
 * Supplies the launcher icon as both the small and the large notification icon for the
 * INotificationIcon callback. Neither method reads the stored login page.
 */
package com.quameren.emaintain.ui;

import com.quameren.daq.flosdk.callbacks.INotificationIcon;
import com.quameren.emaintain.R;

class LaunchIconProvider implements INotificationIcon {

    final LoginActivity.LoginView loginPage;

    LaunchIconProvider(LoginActivity.LoginView loginPage) {
        this.loginPage = loginPage;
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
