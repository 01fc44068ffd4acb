/*
 * Mutable pair of an int cid and a long time, both set at construction and replaceable through
 * setters; no value is checked.
 */
package com.quameren.daq.sdk.entity;

public class CidBean {

    private int cid;
    private long time;

    public CidBean(int cid, long time) {
        this.cid = cid;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
