/*
 * Gson type token for EntityList<NewsComment>, used by NewsPicResponseHandler so the generic type
 * survives erasure during parsing.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.NewsComment;
import com.google.gson.reflect.TypeToken;

class NewsPicTypeToken extends TypeToken<EntityList<NewsComment>> {

    final NewsPicResponseHandler handler;

    NewsPicTypeToken(NewsPicResponseHandler responseHandler) {
        handler = responseHandler;
    }
}
