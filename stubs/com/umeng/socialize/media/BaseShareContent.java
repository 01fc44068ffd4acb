package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): what is shared on one platform
 * (title a, text b, a second text c, target URL d, and one medium).
 */
public abstract class BaseShareContent implements UMediaObject {

    public String title;
    public String text;
    public String extraText;
    public String targetUrl;
    public UMediaObject media;

    public void a(String title) {
        this.title = title;
    }

    public void b(String text) {
        this.text = text;
    }

    public void c(String text) {
        this.extraText = text;
    }

    public void d(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void a(UMediaObject media) {
        this.media = media;
    }
}
