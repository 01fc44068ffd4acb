/*
 * Handles the photo chooser dialog's three buttons: camera capture, gallery pick, and cancel.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.PhotoCropActivity.PhotoSelectDialog;

class PhotoPickClickListener implements OnClickListener {
	
	final PhotoSelectDialog holder;

	 PhotoPickClickListener(PhotoSelectDialog holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.serv_commt_publish_capture_photo:
			holder.owner.capturePhoto();
			break;
		case R.id.serv_commt_publish_pick_photo:
			holder.owner.pickPhoto();
			break;
		case R.id.serv_commt_publish_cancel:
			// Cancel with an image already chosen returns to that image. With no image chosen
			// there is nothing to crop, so the activity closes.
			if (holder.owner.imageChosen){
				holder.owner.toggleChooseDialog();
			}else{
				holder.owner.finish();
			}
			break;
		default:
			break;
		}
		// Runs after every click, including unknown ids, so any tap closes the dialog.
		holder.dialog.cancel();
	}

}
