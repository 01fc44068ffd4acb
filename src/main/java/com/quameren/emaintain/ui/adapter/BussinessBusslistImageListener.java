/*
 * Overrides none of SimpleImageLoadingListener's empty callbacks, so loading events do nothing
 * here; it only stores the BussinessBusslistAdapter passed in.
 */
package com.quameren.emaintain.ui.adapter;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener shared by the rows of BussinessBusslistAdapter.
 */
class BussinessBusslistImageListener extends SimpleImageLoadingListener {

    final BussinessBusslistAdapter adapter;

    BussinessBusslistImageListener(BussinessBusslistAdapter adapter) {
        this.adapter = adapter;
    }
}
