package com.quameren.emaintain.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to the activity's shared onClick. The debouncing superclass filters rapid
 * repeats before doClick runs.
 */
class FankuanJiluClickOne extends DebouncingOnClickListener {
			final GasCardTaocanFankuanJiluActivity_ViewBinding binder;
			final GasCardTaocanFankuanJiluActivity target;

			FankuanJiluClickOne(GasCardTaocanFankuanJiluActivity_ViewBinding viewBinder, GasCardTaocanFankuanJiluActivity activity) {
				super();
				binder = viewBinder;
				target = activity;
			}

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		}
