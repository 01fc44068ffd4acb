package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class SearchNewsItemClickListener implements AdapterView.OnItemClickListener {

	SearchNewsItemClickListener(SearchNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Position is shifted down by one before lookup, so row 1 opens item 0.
		fragment.openNewsDetail(i - 1);
	}

	final SearchNewsFragment fragment;
}
