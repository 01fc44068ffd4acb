/*
 * Opens the shop detail for a tapped row, shifting the position down by one, so list position 1
 * opens item 0.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class SearchShopsItemClickListener implements AdapterView.OnItemClickListener {

	SearchShopsItemClickListener(SearchShopsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.openShopDetail(position - 1);
	}

	final SearchShopsFragment fragment;
}
