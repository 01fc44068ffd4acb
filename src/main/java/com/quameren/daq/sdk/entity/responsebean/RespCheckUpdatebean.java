/*
 * Public fields that are also read through getters; nothing here compares the version or checks
 * the url.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class RespCheckUpdatebean {
    public String version;
    public String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
