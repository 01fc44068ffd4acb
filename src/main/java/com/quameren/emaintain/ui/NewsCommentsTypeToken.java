/*
 * Gson type token capturing EntityList<NewsComment> so NewsCommentsResponseHandler can deserialize
 * the generic type despite erasure.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewsComment;
import com.google.gson.reflect.TypeToken;

class NewsCommentsTypeToken extends TypeToken<EntityList<NewsComment>> {

    final NewsCommentsResponseHandler handler;

    NewsCommentsTypeToken(NewsCommentsResponseHandler responseHandler) {
        handler = responseHandler;
    }
}
