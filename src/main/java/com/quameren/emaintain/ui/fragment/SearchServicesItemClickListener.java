package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class SearchServicesItemClickListener implements AdapterView.OnItemClickListener {

	SearchServicesItemClickListener(SearchServicesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Shifts position by one before lookup: row 1 opens service 0, and row 0 gives -1.
		fragment.openServiceDetail(i - 1);
	}

	final SearchServicesFragment fragment;
}
