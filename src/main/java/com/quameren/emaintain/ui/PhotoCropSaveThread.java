/*
 * Saves the cropped bitmap on its own thread, then hands the file path to CropResultRunnable on
 * the UI thread.
 */
package com.quameren.emaintain.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.quameren.emaintain.utils.BitmapUtils;

class PhotoCropSaveThread extends Thread {
	
	final PhotoCropActivity activity;
	final Bitmap bitmap;
	final ProgressDialog dialog;
	PhotoCropSaveThread(PhotoCropActivity activity, Bitmap bitmap, ProgressDialog dialog) {
		super();
		this.activity = activity;
		this.bitmap = bitmap;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// The file name is the current time in milliseconds, for example CROPPER_DIR + "12345" +
		// ".png".
		String path = PhotoCropActivity.CROPPER_DIR + System.currentTimeMillis() + ".png";
		BitmapUtils.saveBitmap(bitmap, path, 50, Bitmap.CompressFormat.JPEG);
		// The bitmap is recycled right after saving, so it must not be drawn or reused once this
		// thread has run.
		bitmap.recycle();
		activity.runOnUiThread(new CropResultRunnable(this, path));
	}

}
