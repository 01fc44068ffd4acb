/*
 * Handles taps on the driving license date screen. The date field opens the activity's date picker
 * dialog, and the next button submits only when the field holds non-blank text.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.ToastUtil;

 class DrivingLicenseDateClickListener implements
		View.OnClickListener {

	final DrivingLicenseDateActivity.DrivingLicenseDateView host;

	DrivingLicenseDateClickListener(DrivingLicenseDateActivity.DrivingLicenseDateView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.drivinglicense_date_et:
			// Tapping the date field opens the activity's date picker dialog.
			host.activity.showDialog(DrivingLicenseDateActivity.DATE_PICKER_DIALOG_ID);
			break;
		case R.id.drivinglicense_date_next:

			// The text is trimmed before the check, so whitespace-only input counts as empty. The
			// toast reuses the field's hint as its label, and nothing is submitted.
			if (TextUtils
					.isEmpty(host.dateEdit.getText().toString().trim())) {
				ToastUtil.showToastDefault(host.dateEdit.getHint()
						.toString() + "不能为空");
				return;
			}

			host.submit();
			break;
		}
	}

}
