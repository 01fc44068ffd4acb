/*
 * Applies each animated integer to the view's layout height and sets the params back so the new
 * height is laid out. The Integer cast requires an ofInt animator such as those from
 * ViewAnimUtils.createHeightAnimator.
 */
package com.quameren.emaintain.utils;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final View view;
	
	HeightUpdateListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		final int value = (Integer) animation.getAnimatedValue();
		final ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = value;
		view.setLayoutParams(lp);
	}
}
