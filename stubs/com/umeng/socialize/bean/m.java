package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: the shared entity (the service's descriptor and what it shares).
 */
public class m {

    public final String descriptor;
    public final String text;
    public final Object media;

    public m(String descriptor, String text, Object media) {
        this.descriptor = descriptor;
        this.text = text;
        this.media = media;
    }
}
