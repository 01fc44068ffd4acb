/*
 * On a tap, it starts the call intent for the number at the tapped position, then records the call
 * against the owner's order name in OrderLogCache.
 */
package com.quameren.emaintain.ui.cv;

import android.view.View;
import android.widget.AdapterView;

import com.quameren.emaintain.ui.favorite.OrderLogCache;
import com.quameren.emaintain.utils.PhoneIntents;

/**
 * Calls the tapped number and logs the call under the order's name.
 */
class PhoneItemClickListener implements AdapterView.OnItemClickListener {

	final CvTelephoneList owner;

	PhoneItemClickListener(CvTelephoneList owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes phoneNumbers directly, so the rows must match that array one for
		// one.
		owner.context.startActivity(PhoneIntents.createCallIntent(owner.phoneNumbers[position]));
		OrderLogCache.recordPhoneOrder(owner.orderName);
	}
}
