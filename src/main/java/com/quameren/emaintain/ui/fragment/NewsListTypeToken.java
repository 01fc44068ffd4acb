/*
 * Supplies the NewsList<News> type used by NewsListResponseHandler to parse a page; the stored
 * owner is not read here.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.News;
import com.quameren.emaintain.data.model.NewsList;
import com.google.gson.reflect.TypeToken;

// Captures the generic type for Gson deserialization.
class NewsListTypeToken extends TypeToken<NewsList<News>> {

    final NewsListResponseHandler owner;

    NewsListTypeToken(NewsListResponseHandler owner) {
        this.owner = owner;
    }
}
