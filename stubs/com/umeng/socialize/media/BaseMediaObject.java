package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): a shared medium with a title, a
 * target URL and a summary.
 */
public abstract class BaseMediaObject implements UMediaObject {

    protected String title;
    protected String targetUrl;
    protected String summary;
}
