/*
 * Serializable record of a type, a business id and an operation date. Its identity for equals and
 * hashCode rests only on the numeric value of businessId, so two instances with different type or
 * operateDate still count as equal.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class PhoneOrder implements Serializable {

    private static final long serialVersionUID = 1L;
    private String type;
    private String businessId;
    private String operateDate;

    public PhoneOrder(String type, String businessId, String operateDate) {
        super();
        this.type = type;
        this.businessId = businessId;
        this.operateDate = operateDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    @Override
    public int hashCode() {
        final int prime = 17;
        int result = 34;
        long temp;
        // Long.valueOf throws NumberFormatException when businessId is null or not a decimal long.
        // For businessId "5": 17*34 = 578, plus 5 gives 583.
        temp = Long.valueOf(this.businessId);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        PhoneOrder other = (PhoneOrder) obj;
        // Compares parsed values, so businessId "007" equals "7"; type and operateDate play no
        // part.
        return (Long.valueOf(other.businessId).longValue() == Long.valueOf(this.businessId).longValue());
    }

    @Override
    public String toString() {
        return "[type=" + type + ",businessId=" + businessId + ",operateDate=" + operateDate + "]";
    }
}
