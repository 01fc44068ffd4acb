/*
 * Forwards each click that Butter Knife's DebouncingOnClickListener passes to doClick on to the
 * package fragment's onClick, with the same view.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaoCanClickListenerFour extends DebouncingOnClickListener {
    final GasCardTaoCanFragment$$ViewBinder binder;
    final GasCardTaoCanFragment fragment;

    TaoCanClickListenerFour(GasCardTaoCanFragment$$ViewBinder binder, GasCardTaoCanFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
