package com.quameren.emaintain.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A third forwarding listener. The binder is held, but only target is used when a click arrives.
 */
class FankuanJiluClickThree extends DebouncingOnClickListener {
			final GasCardTaocanFankuanJiluActivity_ViewBinding binder;
			final GasCardTaocanFankuanJiluActivity target;

			FankuanJiluClickThree(GasCardTaocanFankuanJiluActivity_ViewBinding viewBinder, GasCardTaocanFankuanJiluActivity activity) {
				super();
				binder = viewBinder;
				target = activity;
			}

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		}
