/*
 * Shows or hides the ProgressBar stored in an image view's tag while a photo loads: shown when
 * loading starts, hidden when loading fails or completes. It relies on BussinessPhotoPagerAdapter
 * having set that tag before the load began.
 */
package com.quameren.emaintain.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadingListener extends SimpleImageLoadingListener {
    final BussinessPhotoPagerAdapter adapter;

    PhotoLoadingListener(BussinessPhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Every view passed to these callbacks must carry a ProgressBar as its tag, or the cast
     * throws.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ((ProgressBar) view.getTag()).setVisibility(View.VISIBLE);
    }

    /**
     * A failure hides the bar just as completion does; the failure image comes from the display
     * options.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ProgressBar) view.getTag()).setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((ProgressBar) view.getTag()).setVisibility(View.GONE);
    }
}
