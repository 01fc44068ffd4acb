/*
 * Receives the first news picture from the image loader and sets it on the RemoteViews passed in
 * by bindWidgetViews. Only completion is overridden, so failures keep the library's empty default
 * handling.
 */
package com.quameren.emaintain.ui.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.quameren.emaintain.R;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class NewsOneImageListener extends SimpleImageLoadingListener {

    final IAppWidgetProvider provider;
    final RemoteViews views;

    NewsOneImageListener(IAppWidgetProvider provider, RemoteViews views) {
        super();
        this.provider = provider;
        this.views = views;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        views.setImageViewBitmap(R.id.widget_news1_img, loadedImage);
    }
}
