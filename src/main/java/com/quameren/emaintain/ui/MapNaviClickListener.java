/*
 * Opens the map screen's navigation dialog only when the clicked view is the navigation layout.
 * Clicks on any other view are ignored.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class MapNaviClickListener implements View.OnClickListener {

	final MapViewLocationActivity activity;

	MapNaviClickListener(MapViewLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mapview_navi_lay:
			activity.showNaviDialog();
			break;
		default:
			break;
		}
	}
}
