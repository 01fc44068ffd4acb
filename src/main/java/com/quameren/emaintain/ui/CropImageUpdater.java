/*
 * Shows a prepared bitmap in the crop view: reveals the operate layer, hides the loading dialog,
 * then sets the bitmap on cropImageView.
 */
package com.quameren.emaintain.ui;

import android.graphics.Bitmap;

class CropImageUpdater implements Runnable {
	
	final PhotoCropActivity activity;
	final Bitmap bitmap;

	CropImageUpdater(PhotoCropActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		activity.showOperateLayer();
		activity.hideLoadingDialog();
		activity.cropImageView.setImageBitmap(bitmap);
	}

}
