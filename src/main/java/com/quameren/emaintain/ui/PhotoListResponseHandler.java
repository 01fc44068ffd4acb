/*
 * Binds the current shop's photo list to the photos view. The response body is decoded with Gson
 * as a JSON array of URL strings. A non-empty array hides the empty view and goes to the photo
 * adapter. A null or empty result shows the empty view with a grey background and a no-album tip.
 */
package com.quameren.emaintain.ui;

import android.view.View;

import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.google.gson.Gson;

import cz.msebera.android.httpclient.Header;

/**
 * Parses and binds the photo list of the current shop in the photos view
 * 
 */
class PhotoListResponseHandler extends BaseHttpHandler {
	final BussinessPhotosActivity.PhotosContentView contentView;

	PhotoListResponseHandler(BussinessPhotosActivity.PhotosContentView contentView) {
		super();
		this.contentView = contentView;
	}

	@Override
	public void onSuccess(int rcode, Header[] headers, byte[] resp) {
		super.onSuccess(rcode, headers, resp);
		// Decoded with the platform's default charset, because no charset is given.
		String data = new String(resp);
		String[] photosArray = new Gson().fromJson(data,
				String[].class);
		if (photosArray != null && photosArray.length != 0) {
			contentView.emptyView.setVisibility(View.GONE);
			contentView.photoAdapter.setPhotoUrls(photosArray);
		} else {
			contentView.emptyView
					.setBackgroundColor(contentView
							.getContext().getResources()
							.getColor(R.color.colE5E5E5));
			contentView.emptyView
					.setVisibility(View.VISIBLE);
			contentView.emptyTipText.setText("该商家没有相册");
		}
	}
}
