/*
 * end_time is a boxed Long and may be null; limit is a plain int.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class ReqUploadedBean {
    public int limit;
    public Long end_time;

    public ReqUploadedBean(int limit, Long end_time) {
        this.limit = limit;
        this.end_time = end_time;
    }
}
