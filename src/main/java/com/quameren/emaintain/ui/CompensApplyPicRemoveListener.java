/*
 * Forwards a photo deletion from the upload adapter by passing the deleted position to
 * CompensApplyView.removeImage.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.ui.adapter.UploadPhotosAdapter;

class CompensApplyPicRemoveListener implements UploadPhotosAdapter.OnPhotoDeletedListener {

    final CompensApplyActivity.CompensApplyView parent;

    CompensApplyPicRemoveListener(CompensApplyActivity.CompensApplyView parent) {
        this.parent = parent;
    }

    @Override
    public void onPhotoDeleted(int deletedImagePosition) {
        parent.removeImage(deletedImagePosition);

    }
}
