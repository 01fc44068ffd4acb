package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class SearchShopsItemClickListener implements AdapterView.OnItemClickListener {

	SearchShopsItemClickListener(SearchShopsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Row position minus one is the shop index, so row 3 opens shop 2.
		fragment.openShopDetail(i - 1);
	}

	final SearchShopsFragment fragment;
}
