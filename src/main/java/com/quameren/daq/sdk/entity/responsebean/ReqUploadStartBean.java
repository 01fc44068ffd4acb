/*
 * Carries a contextId, four int counts and two matching groups of time, lat, lng and cellid
 * values, all as public mutable fields. It can be built empty and filled field by field, or in one
 * call through the thirteen-argument constructor, which only copies each argument into the field
 * of the same name. Nothing is checked or derived here, so keeping the counts and the s_ and e_
 * values consistent rests with whoever fills the object.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class ReqUploadStartBean {
    public String contextId;
    public int gps_count;
    public int sensor_count;
    public int sts_count;
    public int cell_count;
    /**
     * s_time and e_time are independent longs; nothing here requires e_time to be at or after
     * s_time.
     */
    public long s_time;
    public long e_time;
    /**
     * Coordinates are longs, not doubles, so a fractional value cannot be stored as is; the scale
     * is not fixed by this class.
     */
    public long s_lat;
    public long s_lng;
    /**
     * Cell ids are strings, unlike the numeric coordinates beside them, and stay null unless set.
     */
    public String s_cellid;
    public long e_lat;
    public long e_lng;
    public String e_cellid;

    /**
     * Leaves every int and long at 0 and every String at null until the fields are assigned.
     */
    public ReqUploadStartBean() {
    }

    /**
     * Argument order is contextId, the four counts, s_time, e_time, then s_lat, s_lng, s_cellid,
     * e_lat, e_lng, e_cellid; neighbouring arguments of the same type, such as s_lat and s_lng,
     * can be swapped without a compile error.
     */
    public ReqUploadStartBean(String contextId, int gps_count, int sensor_count, int sts_count, int cell_count, long s_time, long e_time, long s_lat, long s_lng, String s_cellid, long e_lat, long e_lng, String e_cellid) {
        this.contextId = contextId;
        this.gps_count = gps_count;
        this.sensor_count = sensor_count;
        this.sts_count = sts_count;
        this.cell_count = cell_count;
        this.s_time = s_time;
        this.e_time = e_time;
        this.s_lat = s_lat;
        this.s_lng = s_lng;
        this.s_cellid = s_cellid;
        this.e_lat = e_lat;
        this.e_lng = e_lng;
        this.e_cellid = e_cellid;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public int getGps_count() {
        return gps_count;
    }

    public void setGps_count(int gps_count) {
        this.gps_count = gps_count;
    }

    public int getSensor_count() {
        return sensor_count;
    }

    public void setSensor_count(int sensor_count) {
        this.sensor_count = sensor_count;
    }

    public int getSts_count() {
        return sts_count;
    }

    public void setSts_count(int sts_count) {
        this.sts_count = sts_count;
    }

    public int getCell_count() {
        return cell_count;
    }

    public void setCell_count(int cell_count) {
        this.cell_count = cell_count;
    }

    public long getS_time() {
        return s_time;
    }

    public void setS_time(long s_time) {
        this.s_time = s_time;
    }

    public long getE_time() {
        return e_time;
    }

    public void setE_time(long e_time) {
        this.e_time = e_time;
    }

    public long getS_lat() {
        return s_lat;
    }

    public void setS_lat(long s_lat) {
        this.s_lat = s_lat;
    }

    public long getS_lng() {
        return s_lng;
    }

    public void setS_lng(long s_lng) {
        this.s_lng = s_lng;
    }

    public String getS_cellid() {
        return s_cellid;
    }

    public void setS_cellid(String s_cellid) {
        this.s_cellid = s_cellid;
    }

    public long getE_lat() {
        return e_lat;
    }

    public void setE_lat(long e_lat) {
        this.e_lat = e_lat;
    }

    public long getE_lng() {
        return e_lng;
    }

    public void setE_lng(long e_lng) {
        this.e_lng = e_lng;
    }

    public String getE_cellid() {
        return e_cellid;
    }

    public void setE_cellid(String e_cellid) {
        this.e_cellid = e_cellid;
    }
}
