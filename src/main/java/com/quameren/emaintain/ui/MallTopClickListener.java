/*
 * Handles the two entries at the top of the integral mall. The first opens the user's integral
 * through openMyIntegral, and the second starts the conversion record screen. Other ids are
 * ignored.
 */
package com.quameren.emaintain.ui;

import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.IntegralMallActivity.MallTopView;

class MallTopClickListener implements View.OnClickListener {
	final MallTopView owner;

	MallTopClickListener(MallTopView mallTopView) {
		this.owner = mallTopView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mall_top_layout1:
			owner.openMyIntegral();
			break;
		case R.id.mall_top_layout2:
			Intent intent = new Intent(owner.activity, RecordOfConversionActivity.class);
			owner.activity.startActivity(intent);
			break;
		}
	}
}
