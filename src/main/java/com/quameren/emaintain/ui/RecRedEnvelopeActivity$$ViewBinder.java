/*
 * Binds the three ImageViews of the red-envelope activity into its fields, in the style of
 * ButterKnife. It attaches click listeners to the close and down views and returns a holder that
 * clears all of this on unbind.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quameren.emaintain.R;

public class RecRedEnvelopeActivity$$ViewBinder<T extends RecRedEnvelopeActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder,
			final T target, Object source) {
		// The holder keeps the target and the views whose listeners must be removed later.
		BindingHolder<T> holder = createHolder(target);
		View view;
		// The description string is used in the error raised when the required view is missing
		// from the layout.
		view = (View) finder.findRequiredView(source, R.id.rec_red_envelope_close,
				"field 'recRedEnvelopeClose' and method 'onClick'");
		target.recRedEnvelopeClose = (ImageView) finder.castView(view,
				R.id.rec_red_envelope_close,
				"field 'recRedEnvelopeClose'");
		holder.closeView = view;
		view.setOnClickListener(new RecRedEnvelopeBackListener(
			this,
			target
		));
		// The top image gets no click listener, so the holder does not keep it.
		view = (View) finder.findRequiredView(source, R.id.rec_red_envelope_up,
				"field 'recRedEnvelopeUp'");
		target.recRedEnvelopeUp = (ImageView) finder.castView(view, R.id.rec_red_envelope_up,
				"field 'recRedEnvelopeUp'");
		view = (View) finder.findRequiredView(source, R.id.rec_red_envelope_down,
				"field 'recRedEnvelopeDown' and method 'onClick'");
		target.recRedEnvelopeDown = (ImageView) finder.castView(view,
				R.id.rec_red_envelope_down, "field 'recRedEnvelopeDown'");
		holder.downView = view;
		view.setOnClickListener(new RecRedEnvelopeClickListener(
			this, target));
		return holder;
	}

	/**
	 * Protected so that a subclass binder can supply a holder that clears more fields.
	 */
	protected BindingHolder<T> createHolder(T target) {
		return new BindingHolder<>(target);
	}

	protected static class BindingHolder<T extends RecRedEnvelopeActivity> implements
			Unbinder {
		private T target;
		View closeView;
		View downView;

		protected BindingHolder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind throws, because target is nulled after the first.
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);
			target = null;
		}

		/**
		 * Removes both listeners and nulls all three fields, so no view keeps the activity
		 * reachable.
		 */
		protected void unbindViews(T target) {
			closeView.setOnClickListener(null);
			target.recRedEnvelopeClose = null;
			target.recRedEnvelopeUp = null;
			downView.setOnClickListener(null);
			target.recRedEnvelopeDown = null;
		}
	}
}
