/*
 * Carries box and position status strings, a position message, a box URL and a latitude/longitude
 * pair as one serializable value holder.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class MyCarPositionInfos implements Serializable {
    private static final long serialVersionUID = 1L;
    private String boxStatus;
    private String positionStatus;
    /**
     * Coordinates are primitives, so a position that was never set reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String positionMsg;

    public String getBoxUrl() {
        return boxUrl;
    }

    public void setBoxUrl(String boxUrl) {
        this.boxUrl = boxUrl;
    }

    private String boxUrl;

    public String getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(String boxStatus) {
        this.boxStatus = boxStatus;
    }

    public String getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * Auto-unboxes the argument, so passing null throws NullPointerException; setLongitude behaves
     * the same way.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getPositionMsg() {
        return positionMsg;
    }

    public void setPositionMsg(String positionMsg) {
        this.positionMsg = positionMsg;
    }


}
