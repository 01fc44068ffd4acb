/*
 * Holds one comment on a news item: its remark id, the commenting user's id and name, the text,
 * the creation date and a floor number, all as strings. Equality and hashing use only the numeric
 * value of informationRemarkId, so two comments with the same remark id are equal whatever their
 * text or author.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class NewsComment implements Serializable {

    private static final long serialVersionUID = 1L;
    private String informationRemarkId;
    private String userInfoId;
    private String userInfoName;
    private String remarks;
    private String createDate;
    private String floorNum;

    /**
     * For informationRemarkId "42" the result is 578 + 42 = 620. Null or non-numeric text throws
     * NumberFormatException.
     */
    public int hashCode() {
        long tempInformationId = Long.valueOf(informationRemarkId);
        int result = 17;
        result = result * 34 + (int) (tempInformationId ^ (tempInformationId >>> 32));
        return result;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (null != o) {
            if (o == this) {
                result = true;
            } else {
                // instanceof also accepts subclasses. Ids compare as numbers, so "042" equals
                // "42".
                if (o instanceof NewsComment) {
                    long oldInformationRemarkId = Long.valueOf(((NewsComment) o).informationRemarkId);
                    long nowInformationRemarkId = Long.valueOf(this.informationRemarkId);
                    result = (oldInformationRemarkId == nowInformationRemarkId) ? true : false;
                }
            }
        }
        return result;
    }

    public String getInformationRemarkId() {
        return informationRemarkId;
    }

    public void setInformationRemarkId(String informationRemarkId) {
        this.informationRemarkId = informationRemarkId;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getUserInfoName() {
        return userInfoName;
    }

    public void setUserInfoName(String userInfoName) {
        this.userInfoName = userInfoName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }
}
