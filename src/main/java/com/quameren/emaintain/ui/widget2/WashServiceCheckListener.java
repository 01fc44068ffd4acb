/*
 * Keeps the wash options consistent. Checking free or discount wash enables that box's remarks
 * input, clears the no-service radio and opens the keyboard. Checking no-service disables both
 * inputs and unchecks both boxes, and unchecking a box disables its input.
 */
package com.quameren.emaintain.ui.widget2;

import android.widget.CompoundButton;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.InputUtils;

class WashServiceCheckListener implements CompoundButton.OnCheckedChangeListener {

	final WashServiceView view;

	WashServiceCheckListener(WashServiceView view) {
		this.view = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final int id = buttonView.getId();
		if (isChecked) {
			switch (id) {
			case R.id.wash_car_freely:
				view.freeWashInput.setEnabled(true);
				view.noServiceRadio.setChecked(false);
				InputUtils.showSoftInput(view.getContext(), view.freeWashInput);
				break;

			case R.id.wash_car_youhui:
				view.discountWashInput.setEnabled(true);
				view.noServiceRadio.setChecked(false);
				InputUtils.showSoftInput(view.getContext(), view.discountWashInput);
				break;

			case R.id.no_service:
				view.freeWashInput.setEnabled(false);
				view.discountWashInput.setEnabled(false);
				// These setChecked(false) calls re-enter this listener with isChecked false, which
				// disables the inputs again. Unchecking the radio has no case here.
				view.freeWashCheck.setChecked(false);
				view.discountWashCheck.setChecked(false);
				break;
			}
		} else {
			switch (id) {
			case R.id.wash_car_freely:
				view.freeWashInput.setEnabled(false);
				break;
			case R.id.wash_car_youhui:
				view.discountWashInput.setEnabled(false);
				break;
			}
		}

	}
}
