/*
 * Mutable pair of an int bid and a long time, both set at construction and replaceable through
 * setters; no value is checked.
 */
package com.quameren.daq.sdk.entity;

public class BidBean {

    private int bid;
    private long time;

    public BidBean(int bid, long time) {
        this.bid = bid;
        this.time = time;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
