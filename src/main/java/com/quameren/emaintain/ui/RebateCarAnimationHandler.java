/*
 * Message handler for LechengRebateDetailActivity. A message whose what is 1 starts the car icon
 * animation on the car flag layout and makes that layout visible. Other codes are ignored.
 */
package com.quameren.emaintain.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quameren.emaintain.R;

class RebateCarAnimationHandler extends Handler {
	final LechengRebateDetailActivity activity;

	RebateCarAnimationHandler(LechengRebateDetailActivity lechengRebateDetailActivity) {
		this.activity=lechengRebateDetailActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Animation carFlagAnim = AnimationUtils.loadAnimation(activity, R.anim.anima_alpha_lecheng_car_icon);
			activity.carFlagLayout.startAnimation(carFlagAnim);
			activity.carFlagLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
}
