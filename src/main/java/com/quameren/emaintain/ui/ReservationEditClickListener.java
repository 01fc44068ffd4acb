/*
 * Handles clicks on the driver reservation form. The confirm button submits, and the phone and
 * address modify buttons switch their fields between a locked read-only look and an editable one.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.InputUtils;

class ReservationEditClickListener implements View.OnClickListener {
	final DriverReservationActivity.ReservationView host;
	ReservationEditClickListener(DriverReservationActivity.ReservationView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case  R.id.confirm_order:
			host.submit();
			break;
		case  R.id.phone_modify_btn:
			// An enabled field means edit mode. Locking disables the field, removes its
			// background, relabels the button and hides the keyboard.
			if(host.phoneEdit.isEnabled()) {
				host.phoneEdit.setEnabled(false);
				host.phoneEdit.setBackgroundDrawable(null);
				host.phoneModifyButton.setText("修改");
				InputUtils.hideSoftInput(host.activity, host.phoneEdit);
			} else {
				// Unlocking puts the caret after the last character, restores the white background
				// drawable and shows the keyboard. The button switches to the done label.
				String phoneTxt = host.phoneEdit.getText().toString();
				host.phoneEdit.setEnabled(true);
				host.phoneModifyButton.setText("完成");
				host.phoneEdit.setSelection(phoneTxt.length());
				host.phoneEdit.setBackgroundDrawable(host.getResources().getDrawable(R.drawable.shape_colffffff_bg));
				InputUtils.showSoftInput(host.activity, host.phoneEdit);
			}
			break;
		case  R.id.address_modify_btn:
			if(host.addressEdit.isEnabled()) {
				// The address field moves its caret back to the start before locking. It is
				// disabled last, after the keyboard is hidden.
				host.addressEdit.setSelection(0);
				host.addressEdit.setBackgroundDrawable(null);
				host.addressModifyButton.setText("修改");
				InputUtils.hideSoftInput(host.activity, host.addressEdit);
				host.addressEdit.setEnabled(false);
			}else{
				String addressTxt = host.addressEdit.getText().toString();
				host.addressEdit.setEnabled(true);
				host.addressModifyButton.setText("完成");
				host.addressEdit.setSelection(addressTxt.length());
				host.addressEdit.setBackgroundDrawable(host.getResources().getDrawable(R.drawable.shape_colffffff_bg));
				InputUtils.showSoftInput(host.activity, host.addressEdit);
			}

			break;
		default:
			break;
		}
	}
}
