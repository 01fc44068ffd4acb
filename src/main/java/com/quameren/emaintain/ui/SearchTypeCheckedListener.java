/*
 * Sets the search type from the checked button, then refreshes either the results or the hot
 * words.
 */
package com.quameren.emaintain.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.quameren.emaintain.R;

// 选择搜索类型时的监听
	class SearchTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
		final SearchActivity activity;
		
		SearchTypeCheckedListener(SearchActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Uncheck events are ignored, so only the newly checked button acts.
			if (isChecked) {
				switch (buttonView.getId()) {
				case R.id.search_all:
					activity.selectedType = 0;
					break;
				case R.id.search_service:
					activity.selectedType = 1;
					break;
				case R.id.search_shop:
					activity.selectedType = 2;
					break;
				case R.id.search_news:
					activity.selectedType = 3;
					break;
				// An unknown id returns early and leaves selectedType and the screen unchanged.
				default:
					return;
				}
				
				if (!TextUtils.isEmpty(activity.getKeyword())) {
					// 如果文字输入不为空，则进行一次查询
					activity.showResultFragment();
				} else {
					// 当搜索文字为空之后，一旦选择了搜索类型，则直接刷新下面的热门提示词
					activity.popBackStack();
					// hotWordsByType is keyed by the type number as a string. For example, the
					// shop button looks up "2".
					activity.showHotWords(activity.hotWordsByType.get(String.valueOf(activity.selectedType)));
					// 显示热词层
					activity.hotLayer.setVisibility(View.VISIBLE);
				}
			}
		}

	}
