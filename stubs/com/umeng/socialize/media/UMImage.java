package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): a shared image, from a URL or path
 * or from a drawable resource.
 */
public class UMImage extends BaseMediaObject {

    public final String imageUrl;
    public final int resourceId;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        this.imageUrl = null;
        this.resourceId = resourceId;
    }

    public void b(String title) {
        this.title = title;
    }

    public void c(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void d(String summary) {
        this.summary = summary;
    }
}
