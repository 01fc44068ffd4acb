/*
 * Holds one item's id, name, a specification/times value, a unit price, the amount actually paid
 * and the amount saved, all as strings with plain getters and setters.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * No equals or hashCode override, so two instances with the same oilFinanceId stay distinct in
 * sets and maps.
 */
public class OilFinanceInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Amounts and specifications are stored as text. No arithmetic ties actualPayAmount, oncePrice
     * and saveAmount together here, so any such relation must be kept by whoever fills them.
     */
    private String oilFinanceId;// 	    项目编号
    private String financeName;//        名称
    private String times;//	            规格
    private String oncePrice;//	        单加价
    private String actualPayAmount;//   	实际支付
    private String saveAmount;//	    省金额

    public String getOilFinanceId() {
        return oilFinanceId;
    }

    public void setOilFinanceId(String oilFinanceId) {
        this.oilFinanceId = oilFinanceId;
    }

    public String getFinanceName() {
        return financeName;
    }

    public void setFinanceName(String financeName) {
        this.financeName = financeName;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getOncePrice() {
        return oncePrice;
    }

    public void setOncePrice(String oncePrice) {
        this.oncePrice = oncePrice;
    }

    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public void setActualPayAmount(String actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }
}
