/*
 * Keeps a SearchAllFragment reference in an image loading listener that overrides no callbacks, so
 * every inherited callback keeps its empty default.
 */
package com.quameren.emaintain.ui.fragment;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loading listener of the shop and news pictures on SearchAllFragment.
 */
class SearchAllImageLoadingListener extends SimpleImageLoadingListener {

    final SearchAllFragment fragment;

    SearchAllImageLoadingListener(SearchAllFragment fragment) {
        this.fragment = fragment;
    }
}
