/*
 * Handles taps on the points screen header. The first layout closes the hosting activity, the
 * second opens IntegralInstructionActivity, and any other view id is ignored.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quameren.emaintain.R;

class IntegralTitleClickListener implements View.OnClickListener {// 点击头部区域的监听事件

	private final MyIntegralActivity.IntegralView.TopHeaderView owner;

	IntegralTitleClickListener(MyIntegralActivity.IntegralView.TopHeaderView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View clickView) {
		switch (clickView.getId()) {
		case R.id.my_integral_top_layout1:
			((Activity) owner.getContext()).finish();
			break;

		case R.id.my_integral_top_layout2:
			owner.getContext()
					.startActivity(new Intent(owner.getContext(),
							IntegralInstructionActivity.class));
			break;
		default:
			break;
		}
	}
}
