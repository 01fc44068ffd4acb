package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;

class BussinessCommentsClickListener implements View.OnClickListener {

    final BussinessCommentsActivity.CommentsView owner;

    BussinessCommentsClickListener(BussinessCommentsActivity.CommentsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A filter button sets type (null for all, "1" for photo) before loadData and
        // updateTitle read it, then closes the type layer. Tapping the shadow only
        // toggles the layer.
        switch (v.getId()) {
            case R.id.bussiness_comment_shadow:
                owner.toggleTypeLayer();
                break;
            case R.id.bussiness_comment_type_all:
                owner.type = null;
                owner.loadData(false, false);
                owner.updateTitle(owner.type);
                owner.toggleTypeLayer();
                break;
            case R.id.bussiness_comment_type_photo:
                owner.type = "1";
                owner.loadData(false, false);
                owner.updateTitle(owner.type);
                owner.toggleTypeLayer();
                break;
            case R.id.bussiness_comment_gocomment:
                owner.activity.onCommentClick();
                break;
        }
    }

}
