/*
 * Error path of photo cropping: hides the loading dialog, switches the photo chooser through
 * toggleChooseDialog, and shows the message as a long toast.
 */
package com.quameren.emaintain.ui;

import android.widget.Toast;

class CropErrorRunnable implements Runnable {
	
	final PhotoCropActivity activity;
	final String message;
	
	 CropErrorRunnable(PhotoCropActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.hideLoadingDialog();
		activity.toggleChooseDialog();
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

}
