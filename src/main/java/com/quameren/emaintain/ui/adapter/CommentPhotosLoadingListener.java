/*
 * Toggles a loading spinner around image loads. Each loaded view's tag must be the ProgressBar to
 * control; it is shown when loading starts and hidden once loading completes or fails, while a
 * cancelled load is left to SimpleImageLoadingListener's default handling.
 */
package com.quameren.emaintain.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CommentPhotosLoadingListener extends SimpleImageLoadingListener {
	final CommentPhotosAdapter adapter;

	CommentPhotosLoadingListener(CommentPhotosAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		ProgressBar spinner = (ProgressBar) view.getTag();
		spinner.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		ProgressBar spinner = (ProgressBar) view.getTag();
		spinner.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ProgressBar spinner = (ProgressBar) view.getTag();
		spinner.setVisibility(View.GONE);
	}
}
