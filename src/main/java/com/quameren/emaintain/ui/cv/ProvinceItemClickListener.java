/*
 * Handles a tap on a province: it reads the name and marks it on the pad, then tells the select
 * listener and the close callback, each only when set.
 */
package com.quameren.emaintain.ui.cv;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.ui.adapter.ProvinceAdapter;

import java.util.Map;

/**
 * Marks the tapped province, hands its name to the select listener and closes the pad.
 */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final ProvincePadView pad;

	ProvinceItemClickListener(ProvincePadView pad) {
		this.pad = pad;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows are read as maps keyed by ProvinceAdapter.KEY_PROVINCE_NAME. Any other item gives
		// an empty name, which is still passed on.
		String province = item instanceof Map ? (String) ((Map<?, ?>) item).get(ProvinceAdapter.KEY_PROVINCE_NAME) : "";
		pad.selectProvince(province);
		if (pad.selectListener != null) {
			pad.selectListener.onProvinceSelected(province);
		}
		if (pad.callback != null) {
			pad.callback.onClose();
		}
	}
}
