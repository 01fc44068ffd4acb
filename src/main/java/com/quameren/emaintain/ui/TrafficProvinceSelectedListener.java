/*
 * Stores the province picked on the pad as QueryTrefficOfPlateActivity's plateProvince and shows
 * it on cityButton when that button exists. The field is set even without the button.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.DCV_ProvincePadView;

class TrafficProvinceSelectedListener implements DCV_ProvincePadView.ProvinceSelectListener {
	
	final QueryTrefficOfPlateActivity activity;
	
	 TrafficProvinceSelectedListener(QueryTrefficOfPlateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProvinceSelected(String province) {
		activity.plateProvince = province;
		if (activity.cityButton != null) {
			activity.cityButton.setText(activity.plateProvince);
		}
	}

}
