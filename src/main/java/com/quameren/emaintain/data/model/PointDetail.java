/*
 * Serializable entry for one change to a user's integral balance: a numeric id, the reason, the
 * amount changed and the creation date. The id is a primitive long that is 0 until set; the other
 * fields are strings that are null until set.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class PointDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    private long userIntegralId;
    private String reason;
    private String changeIntegral;
    private String createDate;

    public long getUserIntegralId() {
        return userIntegralId;
    }

    public void setUserIntegralId(long userIntegralId) {
        this.userIntegralId = userIntegralId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getChangeIntegral() {
        return changeIntegral;
    }

    public void setChangeIntegral(String changeIntegral) {
        this.changeIntegral = changeIntegral;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

}
