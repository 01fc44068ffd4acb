/*
 * The image is looked up in the shared image loader's memory cache; on a miss, a load is started
 * and its result goes to the callback.
 */
package com.quameren.emaintain.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

/**
 * Loads a remote image as a Drawable through the app's image loader: a picture already in the
 * memory cache comes back at once, otherwise null, and the callback gets it once downloaded.
 */
public class AsyncImageLoader {

	public interface ImageLoaderCallback {
		void onImageLoaded(Drawable imgDrawable, String imgUrl);
	}

	public static Drawable loadDrawable(final String imageUrl, final ImageLoaderCallback callback) {
		ImageLoader loader = ImageLoader.getInstance();
		// This finds cached bitmaps for the URL at any size, and the first match is used.
		List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(imageUrl, loader.getMemoryCache());
		if (!cached.isEmpty()) {
			return new BitmapDrawable(null, cached.get(0));
		}
		// The callback runs only on a completed load, so a failed or cancelled load never calls
		// it. callback must not be null on this path.
		loader.loadImage(imageUrl, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				callback.onImageLoaded(new BitmapDrawable(null, loadedImage), imageUri);
			}
		});
		// null tells the caller to wait for the callback.
		return null;
	}
}
