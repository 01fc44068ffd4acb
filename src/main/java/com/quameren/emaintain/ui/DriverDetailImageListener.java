/*
 * Overrides none of SimpleImageLoadingListener's empty callbacks, so loading events do nothing
 * here; it only holds the DriverDetailActivity.
 */
package com.quameren.emaintain.ui;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loading listener of the driver's photo on DriverDetailActivity.
 */
class DriverDetailImageListener extends SimpleImageLoadingListener {
    final DriverDetailActivity activity;

    DriverDetailImageListener(DriverDetailActivity activity) {
        this.activity = activity;
    }
}
