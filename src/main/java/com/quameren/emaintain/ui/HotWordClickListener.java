/*
 * Runs a search for a tapped hot word.
 */
package com.quameren.emaintain.ui;

import android.view.View;

	// 热门搜索词点击后，进行一次搜索
	class HotWordClickListener implements View.OnClickListener {
		final SearchActivity activity;
		
		HotWordClickListener(SearchActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			// The tag holds the word string.
			String word = (String)v.getTag();
			
			// 更新要搜索的内容
			activity.searchInput.setText(word);
			
			// 进行搜索
			activity.showResultFragment();
		}
		
	}
