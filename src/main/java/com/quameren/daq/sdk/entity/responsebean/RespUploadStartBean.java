/*
 * Holds a single seed string, null until set.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class RespUploadStartBean {
    public String seed;

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}
