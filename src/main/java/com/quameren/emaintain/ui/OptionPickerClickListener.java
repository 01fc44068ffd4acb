/*
 * Opens a full-width dialog of a comment's photos, starting at the tapped one, over a
 * half-transparent background with the standard dialog animation.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.CommentPhotosDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class OptionPickerClickListener implements View.OnClickListener {

    final ServiceCommentPublishActivity.PublishView owner;

    OptionPickerClickListener(ServiceCommentPublishActivity.PublishView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The tapped view's tag must be an Object[] holding the start position as an Integer at
        // index 0 and the photo URLs as a String[] at index 1; any other tag makes these casts
        // throw.
        final Object[] objects = (Object[]) view.getTag();
        final int position = (Integer)objects[0];
        final String[] imgUrl = (String[])objects[1];

        CommentPhotosDialog dialog = new CommentPhotosDialog(owner.getContext(), imgUrl, position);
        CommonDialog builder = DialogUtils.createFullWidthDialog(owner.getContext(), dialog);
        builder.setRootBackgroundRes(R.color.transparent_half_real);
        builder.setAnimationStyle(android.R.style.Animation_Dialog);
        builder.show();
    }

}
