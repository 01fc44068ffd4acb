/*
 * Holds one change to a car insurance fund: operation date, reason, changed amount as text, and a
 * tips string. It is not marked Serializable and has only plain accessors.
 */
package com.quameren.emaintain.data.model;

public class CarInsuranceFund {
    private String operateDate;
    private String reason;
    private String changeFund;
    /**
     * A field of the same name also sits on CarInsuranceFundList; nothing here copies a value
     * between the two.
     */
    private String insuranceFundTips;

    public String getInsuranceFundTips() {
        return insuranceFundTips;
    }

    public void setInsuranceFundTips(String insuranceFundTips) {
        this.insuranceFundTips = insuranceFundTips;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public String getChangeFund() {
        return changeFund;
    }

    public void setChangeFund(String changeFund) {
        this.changeFund = changeFund;
    }
}
