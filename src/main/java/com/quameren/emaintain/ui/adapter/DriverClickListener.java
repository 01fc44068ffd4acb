/*
 * Handles the booking button on driver rows. If no user is logged in, it shows the login dialog.
 * Otherwise it opens DriverReservationActivity for the driver stored as the view's tag, passing
 * the driver's ucode as the "ucode" extra.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Driver;
import com.quameren.emaintain.ui.DriverReservationActivity;

/**
 * DriverAdapter 的点击事件监听器，点击后开始预约.
 *
 * @see View.OnClickListener
 */
class DriverClickListener implements View.OnClickListener {

    final DriverAdapter adapter;

    DriverClickListener(DriverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!UserSessionManager.isLoggedIn()) {
            UserSessionManager.showLoginDialog(adapter.context);
        } else {
            // DriverAdapter.getView sets this tag on every bind, so it always matches the row
            // being shown.
            Driver driver = (Driver) v.getTag();
            Intent intent = new Intent(adapter.context, DriverReservationActivity.class);
            intent.putExtra("ucode", driver.getUcode());
            adapter.context.startActivity(intent);
        }
    }

}
