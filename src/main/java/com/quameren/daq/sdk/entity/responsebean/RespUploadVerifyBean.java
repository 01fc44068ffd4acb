/*
 * Holds a journeyID and four loss indicators, all strings in public fields with getters and
 * setters. The indicators are text rather than booleans, so their meaning depends on the values
 * other code compares them against; nothing here parses or checks them, and each stays null until
 * set.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class RespUploadVerifyBean {
    /**
     * 行程ID
     */
    public String journeyID;
       /**
     * 检测GPS数据无丢失
     */
    public String gpsLost;

       /**
     * 检测三轴加速度数据无丢失
     */
    public String gsensorLost;

       /**
     * 检测设备状态数据无丢失
     */
    public String deviceStateLost;

       /**
     * 检测基站数据无丢失
     */
    public String cellLost;

    public String getJourneyID() {
        return journeyID;
    }

    public void setJourneyID(String journeyID) {
        this.journeyID = journeyID;
    }

    /**
     * Getters hand back the raw string, so a caller must compare the text itself.
     */
    public String getGpsLost() {
        return gpsLost;
    }

    public void setGpsLost(String gpsLost) {
        this.gpsLost = gpsLost;
    }

    public String getGsensorLost() {
        return gsensorLost;
    }

    public void setGsensorLost(String gsensorLost) {
        this.gsensorLost = gsensorLost;
    }

    public String getDeviceStateLost() {
        return deviceStateLost;
    }

    public void setDeviceStateLost(String deviceStateLost) {
        this.deviceStateLost = deviceStateLost;
    }

    public String getCellLost() {
        return cellLost;
    }

    public void setCellLost(String cellLost) {
        this.cellLost = cellLost;
    }
}
