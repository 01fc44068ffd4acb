/*
 * Opens the business detail for a tapped search result; the Bussiness item is read from the
 * clicked view's tag, and a view without one is ignored.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.data.model.Bussiness;

class SearchAllBussinessClickListener implements View.OnClickListener {

	SearchAllBussinessClickListener(SearchAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Bussiness chargeItem = (Bussiness) view.getTag();
		if (chargeItem != null)
			fragment.openBussinessDetail(chargeItem);
	}

	final SearchAllFragment fragment;
}
