package com.quameren.emaintain.ui.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final CarArchHomeFragment fragment;

	TabClickListener(CarArchHomeFragment summaryFragment) {
		this.fragment = summaryFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadCarLocation();
	}
}
