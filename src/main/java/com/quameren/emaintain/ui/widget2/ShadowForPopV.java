/*
 * Fades a shadow view in when made visible and out before it hides: INVISIBLE and GONE only start
 * the out animation, and onAnimationEnd then applies the stored state.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.quameren.emaintain.R;

public class ShadowForPopV extends View {

	public ShadowForPopV(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShadowForPopV(Context context) {
		super(context);

	}

	private int visibilityState;

	@Override
	public void setVisibility(int visibility) {

		visibilityState = visibility;
		switch (visibility) {
		case View.VISIBLE:
			startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anima_pop_shadow_in));
			super.setVisibility(View.VISIBLE);
			break;

		case View.INVISIBLE:
		case View.GONE:
			// the visibility is applied once the fade-out animation ends
			startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anima_pop_shadow_out));
			break;

		default:
			super.setVisibility(visibility);
			break;
		}

	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		// Applies the last requested state after any animation, including the fade-in, where
		// VISIBLE is already set.
		super.setVisibility(visibilityState);
	}

}
