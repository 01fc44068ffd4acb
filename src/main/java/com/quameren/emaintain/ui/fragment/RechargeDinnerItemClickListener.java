/*
 * Selects a recharge dinner. It marks the tapped position in the holder's adapter, stores that
 * dinner on the holder, shows its regular price and saving, and marks the holder as able to
 * recharge.
 */
package com.quameren.emaintain.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class RechargeDinnerItemClickListener implements AdapterView.OnItemClickListener {
    final GasCardJiShiFragment.GasCardRechargeHolder holder;

    RechargeDinnerItemClickListener(GasCardJiShiFragment.GasCardRechargeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is set before notifyDataSetChanged so the redrawn rows show the new selection.
        this.holder.adapter.setSelectedIndex(position);
        this.holder.adapter.notifyDataSetChanged();
        this.holder.selectedDinner = this.holder.adapter.getDinners().get(position);
        this.holder.gasCardJishiSaveTip.setText("原价: " + this.holder.selectedDinner.getRegularPrice() + " 省" + this.holder.selectedDinner.getSaveAmount());
        this.holder.canRecharge = true;
        // Next is enabled only when a card number is already typed. setActionButton below also
        // receives the selection state and the button.
        if(!TextUtils.isEmpty(this.holder.gasCarCode.getText())) {
        	this.holder.gasCardJishiRechargeNext.setEnabled(true);
        }

        // Runs on every tap, with or without a card number, passing canRecharge (true at this
        // point) and the Next button.
        this.holder.gasCarCode.setActionButton(this.holder.canRecharge, this.holder.gasCardJishiRechargeNext);
    }
}
