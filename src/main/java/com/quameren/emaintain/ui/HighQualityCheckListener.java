/*
 * Applies the high-quality filter on the business list when its checkbox changes. curFilterValue
 * becomes "1" when checked and "0" when unchecked, and the list reloads from page 0.
 */
package com.quameren.emaintain.ui;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.PreferenceHelper;

class HighQualityCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BussinessListActivity activity;

	HighQualityCheckListener(BussinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		switch (btn.getId()) {
		case R.id.shop_serv_highQuality_cb:
			if (isChecked) {
				activity.curFilterValue = "1";

				if (activity.isFirstShowHighQualityTip()) {
					activity.showHighQualityTip();
					// The first-time tip flag is cleared after the tip is shown, so the tip
					// appears only once.
					PreferenceHelper.getInstance().putBoolean("IS_1ST_SHOW_HQ_TIP", false);
				}

			} else {
				activity.curFilterValue = "0";
			}
			activity.loadPage(0);
			break;
		}
	}
}
