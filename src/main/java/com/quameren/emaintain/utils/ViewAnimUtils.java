/*
 * Animates a view's height to show or hide it. collapse runs from the current height to zero and
 * then sets the view GONE. expand makes the view visible, measures its unconstrained height and
 * grows it from zero to that height.
 */
package com.quameren.emaintain.utils;

import android.view.View;
import android.view.View.MeasureSpec;

import com.nineoldandroids.animation.ValueAnimator;

public class ViewAnimUtils {
	
	public static void collapse(View v) {
		final ValueAnimator valueAnimator = createHeightAnimator(v, v.getHeight(), 0);
		valueAnimator.addListener(new HideOnEndListener(v));
		valueAnimator.start();
	}
	
	public static void expand(View v) {
		v.setVisibility(View.VISIBLE);
		// UNSPECIFIED in both directions gives the view's full natural height, with no limit from
		// the parent.
		v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		createHeightAnimator(v, 0, v.getMeasuredHeight()).start();
	}
	
	public static ValueAnimator createHeightAnimator(View v, int start, int end) {
		final ValueAnimator animator = ValueAnimator.ofInt(start, end);
		animator.addUpdateListener(new HeightUpdateListener(v));
		return animator;
	}
}
