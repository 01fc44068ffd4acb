/*
 * Handles the crop screen's buttons: rotate left or right by 90 degrees, tap the image to toggle
 * the photo chooser, confirm to save the crop, and cancel to close the screen.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.R;

class PhotoCropClickListener implements OnClickListener {
	
	final PhotoCropActivity activity;
	
	PhotoCropClickListener(PhotoCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An id that matches none of the five branches does nothing.
		int id = v.getId();
		if (id == R.id.crop_photo_left_rotate) {
			activity.cropImageView.rotateImage(-90);
		} else if (id == R.id.crop_photo_right_rotate) {
			activity.cropImageView.rotateImage(90);
		} else if (id == R.id.crop_photo_cropimageview) {
			activity.toggleChooseDialog();
		} else if (id == R.id.crop_photo_ok) {
			activity.saveCroppedImage();
		} else if (id == R.id.crop_photo_cancel) {
			activity.finish();
		}
	}
}
