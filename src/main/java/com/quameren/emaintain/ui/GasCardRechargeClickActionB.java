package com.quameren.emaintain.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as action A: a debounced click that goes to the activity's onClick.
 */
class GasCardRechargeClickActionB extends DebouncingOnClickListener
{
    final GasCardRechargeActivity_ViewBinding binder;
    final GasCardRechargeActivity owner;

    GasCardRechargeClickActionB(final GasCardRechargeActivity_ViewBinding viewBinding, final GasCardRechargeActivity gasCardRechargeActivity) {
        super();
        this.binder = viewBinding;
        this.owner = gasCardRechargeActivity;
    }

    @Override
    public void doClick(View view){
        owner.onClick(view);
    }
}
