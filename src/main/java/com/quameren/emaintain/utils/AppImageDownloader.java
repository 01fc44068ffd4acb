/*
 * Builds the library's image downloader with the app's timeouts: 5 s to connect and 30 s to read,
 * both given in milliseconds.
 */
package com.quameren.emaintain.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Image downloader of the app's image loader: the library's downloader with the app's connect
 * and read timeouts.
 */
public class AppImageDownloader extends BaseImageDownloader {

	private static final int CONNECT_TIMEOUT = 5 * 1000;
	private static final int READ_TIMEOUT = 30 * 1000;

	public AppImageDownloader(Context context) {
		super(context, CONNECT_TIMEOUT, READ_TIMEOUT);
	}
}
