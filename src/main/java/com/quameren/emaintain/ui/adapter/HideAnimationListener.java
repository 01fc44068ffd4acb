/*
 * Animation callback bound to one filter row. When the slide-out animation ends, it removes the
 * row's text from the layout and then tells the adapter's listener, if one is set.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the row's text once it has slid out and tells the adapter's listener.
 */
class HideAnimationListener implements Animation.AnimationListener {

	final FilterListAdapter adapter;
	final FilterListAdapter.FilterItemHolder holder;

	HideAnimationListener(FilterListAdapter adapter, FilterListAdapter.FilterItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the text stops taking space once the animation has run.
		holder.textView.setVisibility(View.GONE);
		// The listener is optional: with none set, the row is still hidden.
		if (adapter.listener != null) {
			adapter.listener.onFilterHidden();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
