/*
 * Last step of saving a crop, run on the UI thread by PhotoCropSaveThread: cancels that thread's
 * progress dialog and returns the saved path and the activity's thumbnailPath as extras.
 */
package com.quameren.emaintain.ui;

import android.app.Activity;
import android.content.Intent;

class CropResultRunnable implements Runnable {
	
	final PhotoCropSaveThread thread;
	final String path;
	
	CropResultRunnable(PhotoCropSaveThread thread, String path) {
		this.thread = thread;
		this.path = path;
	}
	
	@Override
	public void run() {
		thread.dialog.cancel();
		Intent intent = new Intent();
		intent.putExtra("crop_img_path", path);
		intent.putExtra("crop_img_path_thumb", thread.activity.thumbnailPath);
		// The result is set before finish() so that it is delivered to the caller.
		thread.activity.setResult(Activity.RESULT_OK, intent);
		thread.activity.finish();
	}

}
