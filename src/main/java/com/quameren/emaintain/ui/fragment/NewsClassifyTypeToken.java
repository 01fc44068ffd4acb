/*
 * Supplies the List<NewsClassify> type to NewsClassifyResponseHandler; the stored owner is not
 * read by the token itself.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.NewsClassify;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic type for Gson deserialization.
class NewsClassifyTypeToken extends TypeToken<List<NewsClassify>> {

    final NewsClassifyResponseHandler owner;

    NewsClassifyTypeToken(NewsClassifyResponseHandler owner) {
        this.owner = owner;
    }
}
