package com.quameren.emaintain.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding from ButterKnife; repeated quick clicks are ignored and the rest go to
 * the activity's onClick.
 */
class GasCardRechargeClickActionA extends DebouncingOnClickListener
{
    final GasCardRechargeActivity_ViewBinding binder;
    final GasCardRechargeActivity owner;

    GasCardRechargeClickActionA(final GasCardRechargeActivity_ViewBinding viewBinding, final GasCardRechargeActivity gasCardRechargeActivity) {
        super();
        this.binder = viewBinding;
        this.owner = gasCardRechargeActivity;
    }

    @Override
    public void doClick(View view) {
        owner.onClick(view);
    }
}
