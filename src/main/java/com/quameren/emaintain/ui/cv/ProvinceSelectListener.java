/*
 * Single callback that receives the chosen province name, which may be empty.
 */
package com.quameren.emaintain.ui.cv;

/**
 * Told the province name picked on a ProvincePadView.
 */
public interface ProvinceSelectListener {
	public void onProvinceSelected(String province);
}
