/*
 * Sets the view GONE when the animation ends, so a view that ViewAnimUtils.collapse has shrunk to
 * zero height stops taking part in layout.
 */
package com.quameren.emaintain.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class HideOnEndListener extends AnimatorListenerAdapter {

	final View view;
	
	HideOnEndListener(View view) {
		this.view = view;
	}
	 
	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
	}
}
