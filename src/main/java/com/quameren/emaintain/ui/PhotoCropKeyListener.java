/*
 * Key handling for the crop screen's dialog: the menu key dismisses the dialog, and the back key
 * finishes the whole activity.
 */
package com.quameren.emaintain.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

class PhotoCropKeyListener implements OnKeyListener {
	
	final PhotoCropActivity activity;
	
	PhotoCropKeyListener(PhotoCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// The key action is not checked, so both key down and key up pass through this branch.
		if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0)) {
			// When menuKeyPressed is set, one menu event skips the dismiss; the flag is cleared
			// right after in either case.
			if (!activity.menuKeyPressed)
				dialog.dismiss();
			activity.menuKeyPressed = false;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.finish();
		}
		// Returning false lets the dialog's own key handling run as well.
		return false;
	}

}
