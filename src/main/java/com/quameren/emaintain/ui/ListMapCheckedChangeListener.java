/*
 * Switches InsteadofdrivingActivity to its list or map fragment when the matching title bar toggle
 * button becomes checked.
 */
package com.quameren.emaintain.ui;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;

class ListMapCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final InsteadofdrivingActivity activity;

	ListMapCheckedChangeListener(InsteadofdrivingActivity insteadofdrivingActivity) {
		this.activity=insteadofdrivingActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only check events act. An uncheck event never switches fragments.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.titlebar_list_btn:
				activity.switchFragment("list");
				break;
			case R.id.titlebar_map_btn:
				activity.switchFragment("map");
				break;
			}
		}
	}
}
