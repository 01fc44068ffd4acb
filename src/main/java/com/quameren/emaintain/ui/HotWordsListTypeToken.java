/*
 * Captures List<HotWords> as a Gson type token, so the generic element type survives at runtime.
 * The activity field is only held.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.HotWords;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// 热门词索引的token
	class HotWordsListTypeToken extends TypeToken<List<HotWords>> {
		final SearchActivity activity;
		
		HotWordsListTypeToken(SearchActivity activity) {
			this.activity = activity;
		}
	}
