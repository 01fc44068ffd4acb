/*
 * Click listener that calls CarArchHomeFragment.loadCarLocation on every tap.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final CarArchHomeFragment fragment;

	TabClickListener(CarArchHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.loadCarLocation();
	}
}
