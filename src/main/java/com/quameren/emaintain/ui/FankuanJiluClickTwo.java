package com.quameren.emaintain.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Works like FankuanJiluClickOne. onClick must tell the three views apart by the View passed,
 * since all three call it.
 */
class FankuanJiluClickTwo extends DebouncingOnClickListener {
			final GasCardTaocanFankuanJiluActivity_ViewBinding binder;
			final GasCardTaocanFankuanJiluActivity target;

			FankuanJiluClickTwo(GasCardTaocanFankuanJiluActivity_ViewBinding viewBinder, GasCardTaocanFankuanJiluActivity activity) {
				super();
				binder = viewBinder;
				target = activity;
			}

			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		}
