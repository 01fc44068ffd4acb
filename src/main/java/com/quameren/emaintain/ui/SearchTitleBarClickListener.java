/*
 * Handles the clear and search buttons in the search title bar.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

// 标题栏清除和搜索按钮的点击监听
	class SearchTitleBarClickListener implements View.OnClickListener {
		final SearchActivity activity;
		
		SearchTitleBarClickListener(SearchActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.search_titlebar_delete:
				// Clears only the text. Results and hot words are not touched here.
				activity.searchInput.setText("");
				break;

			case R.id.search_titlebar_searchbtn:
				// Shares one search path with the keyboard's search action.
				activity.onSearchClicked();
				break;
			default:
				break;
			}
		}

	}
