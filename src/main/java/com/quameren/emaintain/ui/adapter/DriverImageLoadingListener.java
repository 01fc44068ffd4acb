package com.quameren.emaintain.ui.adapter;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener shared by the rows of DriverAdapter.
 */
class DriverImageLoadingListener extends SimpleImageLoadingListener {

    final DriverAdapter adapter;

    DriverImageLoadingListener(DriverAdapter adapter) {
        this.adapter = adapter;
    }
}
