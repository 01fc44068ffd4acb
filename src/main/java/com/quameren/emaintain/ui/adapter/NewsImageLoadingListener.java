/*
 * Image-loading listener that holds its NewsAdapter2. It overrides nothing, so every loading event
 * gets the empty behaviour of the library's SimpleImageLoadingListener.
 */
package com.quameren.emaintain.ui.adapter;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener shared by the rows of NewsAdapter2.
 */
class NewsImageLoadingListener extends SimpleImageLoadingListener {

    final NewsAdapter2 adapter;

    NewsImageLoadingListener(NewsAdapter2 adapter) {
        this.adapter = adapter;
    }
}
