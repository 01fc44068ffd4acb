/*
 * Handles taps on the add-photo button of the comment publish screen by opening the cropper, or by
 * showing a toast once the photo limit is reached.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.ToastUtil;

class AddPhotoClickListener implements View.OnClickListener {

    final ServiceCommentPublishActivity.PublishView owner;

    AddPhotoClickListener(ServiceCommentPublishActivity.PublishView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.serv_commt_publish_up_photos:
                // The limit is five photos: with a photoCount of 4 the cropper still opens, and at
                // 5 or more it does not.
                if (owner.photoCount < 5) {
                    owner.openCropper();
                } else {
                    ToastUtil.showToastDefault("客官，不能再加啦，最多5张哦！");
                }
                break;
        }
    }

}
