/*
 * Runs checkMenuDrawer unless the launching intent has from_to_push set to true; a missing extra
 * counts as false.
 */
package com.quameren.emaintain.ui;

class HomeStartupRunnable implements Runnable {

    final HomeActivity activity;

    HomeStartupRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.getIntent().getBooleanExtra("from_to_push", false)) {
            activity.checkMenuDrawer();
        }
    }

}
