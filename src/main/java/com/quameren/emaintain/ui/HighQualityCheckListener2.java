/*
 * Reacts to the high-quality checkbox on the shop list. Checking sets sortMode to "1" and
 * unchecking sets it to "0"; either way the list reloads from page 0.
 */
package com.quameren.emaintain.ui;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.PreferenceHelper;

class HighQualityCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    final ServiceStandardBussinessListActivity.ServiceStandardListView owner;

    HighQualityCheckListener2(ServiceStandardBussinessListActivity.ServiceStandardListView owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.shop_serv_highQuality_cb:
                if (isChecked) {
                    owner.sortMode = "1";
                    // Once the tip is shown, IS_1ST_SHOW_HQ_TIP is stored as false to record that
                    // it has been displayed.
                    if (owner.shouldShowHighQualityTip()) {
                        owner.showHighQualityTip();
                        PreferenceHelper.getInstance().putBoolean("IS_1ST_SHOW_HQ_TIP", false);
                    }
                } else {
                    owner.sortMode = "0";
                }
                owner.requestShops(0);
                break;
        }
    }


}
