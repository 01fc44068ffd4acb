/*
 * Overrides none of SimpleImageLoadingListener's empty callbacks, so loading events do nothing
 * here; it only stores the CarCardMineAdapter passed in.
 */
package com.quameren.emaintain.ui.adapter;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener shared by the rows of CarCardMineAdapter.
 */
class CarCardMineImageLoadingListener extends SimpleImageLoadingListener {

    final CarCardMineAdapter adapter;

    CarCardMineImageLoadingListener(CarCardMineAdapter adapter) {
        this.adapter = adapter;
    }
}
