/*
 * Overrides none of SimpleImageLoadingListener's empty callbacks, so loading events do nothing
 * here; it only stores the CarCardAdapter.
 */
package com.quameren.emaintain.ui.adapter;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener shared by the rows of CarCardAdapter.
 */
class CarCardImageLoadingListener extends SimpleImageLoadingListener {

    final CarCardAdapter adapter;

    CarCardImageLoadingListener(CarCardAdapter adapter) {
        this.adapter = adapter;
    }
}
