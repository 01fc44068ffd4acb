/*
 * Cancels the owning CommentPhotosDialog's dialog on any click; it is bound to the close view, and
 * the dialog must be attached first.
 */
package com.quameren.emaintain.ui.dialog;

import android.view.View;

class CommentPhotosCloseListener implements View.OnClickListener {

	private final CommentPhotosDialog owner;

	CommentPhotosCloseListener(CommentPhotosDialog commentPhotosDialog) {
		owner = commentPhotosDialog;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.cancel();
	}

}
