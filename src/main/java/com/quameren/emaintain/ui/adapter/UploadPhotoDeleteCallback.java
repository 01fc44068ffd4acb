/*
 * On the OK result only, removes the photo at the captured position, then tells the adapter's
 * deletion listener, if set, that same position, which now refers to where the photo was.
 */
package com.quameren.emaintain.ui.adapter;

import com.quameren.emaintain.ui.dialog.CommonDialog;

class UploadPhotoDeleteCallback extends CommonDialog.ClickCallbackAdapter {

	final UploadPhotoClickListener parent;
	final int position;

	UploadPhotoDeleteCallback(UploadPhotoClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onResult(int which) {
		// RESULT_OK: confirm button
		if (which == CommonDialog.RESULT_OK) {
			parent.adapter.removePhoto(position);
			if (parent.adapter.onPhotoDeletedListener != null) {
				parent.adapter.onPhotoDeletedListener.onPhotoDeleted(position);
			}
		}
	}
}
