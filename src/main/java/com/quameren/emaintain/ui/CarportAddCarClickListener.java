/*
 * Click handler for the garage's add-car row. A logged-in user leaves edit mode and, unless the
 * garage is full, goes to brand selection with KEY_FROM_PAGE set to IS_ADD_CAR. A guest gets the
 * login dialog, started for result with request code 1000.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class CarportAddCarClickListener implements View.OnClickListener {

    final CarportActivity activity;

    CarportAddCarClickListener(CarportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_car_ll:
                if (UserSessionManager.isLoggedIn()) {
                    // Edit mode is turned off on the title button, the adapter and the activity
                    // flag together, so all three agree before the brand page opens.
                    activity.titleRightBtn.setText("编辑");
                    activity.carAdapter.setInEditMode(false);
                    activity.editMode = false;
                    showAddCarOrSelectBrand();
                } else {
                    UserSessionManager.showLoginDialogForResult(activity,
                            1000);
                }
                break;
        }
    }

    private void showAddCarOrSelectBrand() {
        // The cap is an exact match on the list view's row count: with 10 rows the toast shows,
        // and with 9 the brand page opens.
        if (activity.carListView.getCount() == 10) {
            ToastUtil.postToast("车库中最多只能添加10辆车！", Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(activity, SelectBrandActivity.class);
            intent.putExtra("KEY_FROM_PAGE", "IS_ADD_CAR");
            activity.startActivityForResult(intent,
                    1);
        }
    }

}
