/*
 * Handles the reserve button on the driver detail page: a guest gets the login dialog, and a
 * logged-in user goes to the reservation page with the activity's ucode.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;

class DriverDetailClickListener implements android.view.View.OnClickListener {
    final DriverDetailActivity activity;

    DriverDetailClickListener(DriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.driver_order:
                if (!UserSessionManager.isLoggedIn()) {
                    UserSessionManager.showLoginDialog(activity);
                } else {
                    Intent intent = new Intent(activity,
                            DriverReservationActivity.class);
                    intent.putExtra("ucode", activity.ucode);
                    activity.startActivity(intent);
                }
                break;
        }
    }

}
