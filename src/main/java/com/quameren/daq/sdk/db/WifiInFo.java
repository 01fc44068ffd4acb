/*
 * Mutable entity with boxed time and count, so an object made by the no-argument constructor reads
 * null, not zero, until the setters run; nothing here increments count or checks the BSSID.
 */
package com.quameren.daq.sdk.db;

/**
 * Entity for one Wi-Fi place, keyed by the BSSID: when it was first stored and how many
 * stationary visits were counted there.
 */
public class WifiInFo {

    private String bssid;
    private Long time;
    private Integer count;

    public WifiInFo() {
    }

    public WifiInFo(String bssid, Long time, Integer count) {
        this.bssid = bssid;
        this.time = time;
        this.count = count;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
