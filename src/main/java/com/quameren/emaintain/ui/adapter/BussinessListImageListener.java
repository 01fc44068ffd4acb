/*
 * Overrides none of SimpleImageLoadingListener's empty callbacks, so loading events do nothing
 * here; it only stores the BussinessListAdapter passed in.
 */
package com.quameren.emaintain.ui.adapter;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener shared by the rows of BussinessListAdapter.
 */
class BussinessListImageListener extends SimpleImageLoadingListener {

    final BussinessListAdapter adapter;

    BussinessListImageListener(BussinessListAdapter adapter) {
        this.adapter = adapter;
    }
}
