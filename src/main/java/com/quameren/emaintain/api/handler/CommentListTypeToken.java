package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Comment;
import com.quameren.emaintain.data.model.CommentList;
import com.google.c.c.a_2;

class CommentListTypeToken extends a_2<CommentList<Comment>> {
    final CommentListHandler handler;

    CommentListTypeToken(CommentListHandler handler) {
        super();
        this.handler = handler;
    }
}
