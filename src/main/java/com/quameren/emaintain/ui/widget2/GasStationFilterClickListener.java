/*
 * Handles the filter panel's confirm button. It saves the chosen fuel grade as the default, then
 * asks the list screen to reload through the owner's retry listener.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.SettingsPrefs;

class GasStationFilterClickListener implements View.OnClickListener{

    final GasStationFilterView owner;

    GasStationFilterClickListener(GasStationFilterView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn: {
                // 储存默认油号类型
                String gastType = owner.filterParams.get("oilstyle");
                SettingsPrefs.setSavedGasType(gastType);
                // The listener is optional; without one the grade is still saved but nothing
                // reloads.
                if (owner.listener != null) {
                    owner.listener.onRetry();
                }
            }
                break;
        }
    }
}
