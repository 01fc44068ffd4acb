/*
 * Runs a search when the keyboard's search action is pressed.
 */
package com.quameren.emaintain.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quameren.emaintain.utils.InputUtils;

// 触发搜索请求
	class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
		final SearchActivity activity;
		
		SearchEditorActionListener2(SearchActivity activity) {
			this.activity = activity;
		}

	    @Override
	    public boolean onEditorAction(TextView v, int actionId, 
	            KeyEvent event) {  
	          // The keyboard is hidden first, then the search runs.
	          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	        	  InputUtils.hideSoftInput(activity, activity.searchInput);
					
					activity.onSearchClicked();
	        	  
	            // True marks the action as handled. Any other action returns false and keeps its
	            // default behavior.
	            return true;
	         }  
	        // Non-search actions are left to the framework.
	        return false;
	    }
	}
