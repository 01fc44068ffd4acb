/*
 * Extends the paged EntityList with myRemarkId, a String id carried alongside the page of items.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CommentList<E> extends EntityList<E> implements Serializable {
    private static final long serialVersionUID = 1L;
    protected String myRemarkId;

    public CommentList() {
        super();
    }

    @Override
    public String toString() {
        // Builds its text from the inherited paging fields and items, then appends myRemarkId.
        return "{totalCount=" + totalCount + ", totalPages=" + totalPages + ", page=" + page + ", count" + count + ", items="
                + items + ", myRemarkId=" + myRemarkId + "}";
    }

    public String getMyRemarkId() {
        return myRemarkId;
    }

    public void setMyRemarkId(String myRemarkId) {
        this.myRemarkId = myRemarkId;
    }

}
