/*
 * Forwards each click that Butter Knife's DebouncingOnClickListener lets through to doClick on to
 * the recharge holder's onClick with the same view, so rapid repeat taps are filtered first.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GasCardRechargeClickTwo extends DebouncingOnClickListener {
    final GasCardJiShiFragment$GasCardRechargeHolder$$ViewBinder binder;
    final GasCardJiShiFragment.GasCardRechargeHolder holder;

    GasCardRechargeClickTwo(GasCardJiShiFragment$GasCardRechargeHolder$$ViewBinder binder, GasCardJiShiFragment.GasCardRechargeHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onClick(view);
    }
}
