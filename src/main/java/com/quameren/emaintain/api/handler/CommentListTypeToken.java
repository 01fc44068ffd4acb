/*
 * Gson type token capturing the generic CommentList<Comment>, so the element type survives erasure
 * when CommentListHandler decodes.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Comment;
import com.quameren.emaintain.data.model.CommentList;
import com.google.gson.reflect.TypeToken;

class CommentListTypeToken extends TypeToken<CommentList<Comment>> {
    final CommentListHandler handler;

    CommentListTypeToken(CommentListHandler handler) {
        super();
        this.handler = handler;
    }
}
