/*
 * Routes taps on the plus and minus buttons to CvMaintainExOil's count methods; clicks from other
 * ids are ignored.
 */
package com.quameren.emaintain.ui.widget2;

import android.view.View;

import com.quameren.emaintain.R;

class OilCountClickListener implements View.OnClickListener {

	final CvMaintainExOil oil;

	OilCountClickListener(CvMaintainExOil oil) {
		this.oil = oil;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plus:
			oil.increaseCount();
			break;

		case R.id.minus:
			oil.decreaseCount();
			break;
		}
	}

}
