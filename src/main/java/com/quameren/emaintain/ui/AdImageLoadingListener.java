/*
 * When loading completes it runs only SimpleImageLoadingListener's own handling; the shop-list
 * activity passed in is kept in a package-visible final field.
 */
package com.quameren.emaintain.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener of the shop list's advertisements and shop logos.
 */
class AdImageLoadingListener extends SimpleImageLoadingListener {

	final BussinessListActivity activity;

	AdImageLoadingListener(BussinessListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
	}
}
