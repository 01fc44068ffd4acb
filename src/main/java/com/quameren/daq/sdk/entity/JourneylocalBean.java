/*
 * Cannot be changed after construction, since it has no setters; nothing checks that endTime is
 * not before startTime.
 */
package com.quameren.daq.sdk.entity;

/**
 * 本地保存的行程：行程ID、开始时间、结束时间
 */
public class JourneylocalBean {
    private String journeyId;
    private long startTime;
    private long endTime;

    public JourneylocalBean(String journeyId, long startTime, long endTime) {
        this.journeyId = journeyId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
