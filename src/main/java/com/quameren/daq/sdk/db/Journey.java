/*
 * Entity that DaoSession registers with JourneyDao: a string id, record counts for GPS, sensor,
 * device-state and cell data, status and failure counters, a temporary key, a type code, and start
 * and end times. Every field is boxed, so each may be null, and the no-argument and id-only
 * constructors leave the other fields null.
 */
package com.quameren.daq.sdk.db;

public class Journey {

    /**
     * The only field the one-argument constructor sets.
     */
    private String journeyId;
    private Integer gpsCount;
    private Integer gsensorCount;
    private Integer deviceStateCount;
    private Integer cellInfoCount;
    /**
     * Held as a raw Integer; no status values are defined in this class.
     */
    private Integer status;
    private Integer failureCount;
    private String tempKey;
    private Integer journeyType;
    /**
     * Boxed so an unset start or end time reads as null rather than 0.
     */
    private Long startTime;
    private Long endTime;

    public Journey() {
    }

    public Journey(String journeyId) {
        this.journeyId = journeyId;
    }

    /**
     * Arguments map to fields in declaration order; several share the Integer type, so swapping
     * two of them still compiles.
     */
    public Journey(String journeyId, Integer gpsCount, Integer gsensorCount, Integer deviceStateCount, Integer
            cellInfoCount, Integer status, Integer failureCount, String tempKey, Integer journeyType, Long startTime,
                   Long endTime) {
        this.journeyId = journeyId;
        this.gpsCount = gpsCount;
        this.gsensorCount = gsensorCount;
        this.deviceStateCount = deviceStateCount;
        this.cellInfoCount = cellInfoCount;
        this.status = status;
        this.failureCount = failureCount;
        this.tempKey = tempKey;
        this.journeyType = journeyType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public Integer getGpsCount() {
        return gpsCount;
    }

    public void setGpsCount(Integer gpsCount) {
        this.gpsCount = gpsCount;
    }

    public Integer getGsensorCount() {
        return gsensorCount;
    }

    public void setGsensorCount(Integer gsensorCount) {
        this.gsensorCount = gsensorCount;
    }

    public Integer getDeviceStateCount() {
        return deviceStateCount;
    }

    public void setDeviceStateCount(Integer deviceStateCount) {
        this.deviceStateCount = deviceStateCount;
    }

    public Integer getCellInfoCount() {
        return cellInfoCount;
    }

    public void setCellInfoCount(Integer cellInfoCount) {
        this.cellInfoCount = cellInfoCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(Integer failureCount) {
        this.failureCount = failureCount;
    }

    public String getTempKey() {
        return tempKey;
    }

    public void setTempKey(String tempKey) {
        this.tempKey = tempKey;
    }

    public Integer getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(Integer journeyType) {
        this.journeyType = journeyType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
    

}
