/*
 * Supplies the EntityList<NewsColletion> type that NewsCollectionResponseHandler parses each page
 * into; the stored owner is not read by the token.
 */
package com.quameren.emaintain.ui.fragment;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewsColletion;
import com.google.gson.reflect.TypeToken;

// Captures the generic type for Gson deserialization.
class NewsCollectionTypeToken extends TypeToken<EntityList<NewsColletion>> {

    final NewsCollectionResponseHandler owner;

    NewsCollectionTypeToken(NewsCollectionResponseHandler owner) {
        this.owner = owner;
    }
}
