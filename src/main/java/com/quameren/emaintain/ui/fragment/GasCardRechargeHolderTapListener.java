/*
 * A Butter Knife debouncing listener that passes every click it lets through to the recharge
 * holder's onClick, holding on to the binder that built it.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  class GasCardRechargeHolderTapListener extends DebouncingOnClickListener {
    final GasCardJiShiFragment$GasCardRechargeHolder$$ViewBinder binder;
    final GasCardJiShiFragment.GasCardRechargeHolder holder;

     GasCardRechargeHolderTapListener(GasCardJiShiFragment$GasCardRechargeHolder$$ViewBinder binder, GasCardJiShiFragment.GasCardRechargeHolder target) {
      super();
      this.binder = binder;
      this.holder = target;
    }
    @Override public void doClick(View view) {
      holder.onClick(view);
    }
  }
