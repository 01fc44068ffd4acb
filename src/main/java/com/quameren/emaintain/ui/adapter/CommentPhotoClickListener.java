/*
 * Opens the comment photo viewer when a thumbnail is clicked. The view's tag must be an Object
 * array of the Integer start index and the String array of photo URLs, as CommentListAdapter sets
 * it; they are shown in a full-width dialog over a half-transparent background with the platform
 * dialog animation.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.dialog.CommentPhotosDialog;
import com.quameren.emaintain.ui.dialog.CommonDialog;
import com.quameren.emaintain.ui.dialog.DialogUtils;

class CommentPhotoClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;

	CommentPhotoClickListener(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Object[] data = (Object[]) view.getTag();
		int index = (Integer) data[0];
		String[] photos = (String[]) data[1];
		CommentPhotosDialog dialogView = new CommentPhotosDialog(adapter.context, photos, index);
		CommonDialog dialog = DialogUtils.createFullWidthDialog(adapter.context, dialogView);
		dialog.setRootBackgroundRes(R.color.transparent_half_real);
		dialog.setAnimationStyle(android.R.style.Animation_Dialog);
		dialog.show();
	}
}
