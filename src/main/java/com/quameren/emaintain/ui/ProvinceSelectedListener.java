/*
 * Stores the province picked on the pad in PlateNumberEditActivity and shows it on the province
 * button. PlateNumberClickListener reads the stored value back to preselect the pad.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.dialog.DCV_ProvincePadView;

class ProvinceSelectedListener implements DCV_ProvincePadView.ProvinceSelectListener {
	
	final PlateNumberEditActivity activity;
	
	ProvinceSelectedListener(PlateNumberEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProvinceSelected(String province) {
		activity.province = province;
		// The field is updated even when the button is null.
		if (activity.provinceBtn != null) {
			activity.provinceBtn.setText(activity.province);
		}
	}

}
