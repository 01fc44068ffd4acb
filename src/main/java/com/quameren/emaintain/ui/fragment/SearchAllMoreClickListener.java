/*
 * Switches the host to a result tab, keeping the current keyword, when one of the more layers is
 * tapped: services go to tab 1, shops to 2, news to 3.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.R;

class SearchAllMoreClickListener implements View.OnClickListener {

	SearchAllMoreClickListener(SearchAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Any other view id returns at once without changing tabs.
		default:
			return;
		case R.id.search_all_services_more_layer: {
			fragment.host.setSelectedTab(1, fragment.keyword);
			break;
		}
		case R.id.search_all_shops_more_layer: {
			fragment.host.setSelectedTab(2, fragment.keyword);
			break;
		}
		case R.id.search_all_news_more_layer:
			fragment.host.setSelectedTab(3, fragment.keyword);
			break;

		}
		return;
	}

	final SearchAllFragment fragment;
}
