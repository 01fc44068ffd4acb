/*
 * Opens the news detail for a tapped result, using the News object stored in the clicked view's
 * tag; an untagged view does nothing.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import com.quameren.emaintain.data.model.News;

class SearchAllNewsClickListener implements View.OnClickListener {

	SearchAllNewsClickListener(SearchAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		News group = (News) view.getTag();
		if (group != null)
			fragment.openNewsDetail(group);
	}

	final SearchAllFragment fragment;
}
