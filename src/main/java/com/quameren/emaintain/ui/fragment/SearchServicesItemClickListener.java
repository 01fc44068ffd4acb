/*
 * Opens the service detail for a tapped row, shifting the position down by one, so list position 1
 * opens item 0.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class SearchServicesItemClickListener implements AdapterView.OnItemClickListener {

	SearchServicesItemClickListener(SearchServicesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.openServiceDetail(position - 1);
	}

	final SearchServicesFragment fragment;
}
