/*
 * A Butter Knife debouncing click listener that forwards each accepted click to the recharge
 * holder's onClick; the binder that created it is kept as a field.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class GasCardRechargeHolderClickListener extends DebouncingOnClickListener {
    final GasCardJiShiFragment$GasCardRechargeHolder$$ViewBinder binder;
    final GasCardJiShiFragment.GasCardRechargeHolder holder;

     GasCardRechargeHolderClickListener(GasCardJiShiFragment$GasCardRechargeHolder$$ViewBinder binder, GasCardJiShiFragment.GasCardRechargeHolder target) {
      super();
      this.binder = binder;
      this.holder = target;
    }
    @Override public void doClick(View view) {
      holder.onClick(view);
    }
  }
