/*
 * Turns a tap on a rescue shop's call icon into a call to its adapter's showServiceTelephones,
 * reading the shop from the tapped view's tag.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.data.model.RescueShopListItem;

class RescueShopClickListener implements View.OnClickListener{

	final RescueShopAdapter owner;
	
	RescueShopClickListener(RescueShopAdapter owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		RescueShopListItem shop  = (RescueShopListItem)v.getTag();
		owner.showServiceTelephones(shop);
	}
}
