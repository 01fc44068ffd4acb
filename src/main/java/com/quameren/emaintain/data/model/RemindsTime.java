/*
 * Serializable set of four long time values and an int totalSubsidy, each primitive and 0 until
 * set, with plain getters and setters and no checks.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class RemindsTime implements Serializable {

    private static final long serialVersionUID = 1L;
    private long informationTime;
    private long wantnessesTime;
    private long messageTime;
    private long voucherTime;
    /**
     * An int, unlike the long time fields, so it holds values only up to Integer.MAX_VALUE.
     */
    private int totalSubsidy;

    public int getTotalSubsidy() {
        return totalSubsidy;
    }

    public void setTotalSubsidy(int totalSubsidy) {
        this.totalSubsidy = totalSubsidy;
    }

    public long getInformationTime() {
        return informationTime;
    }

    public void setInformationTime(long informationTime) {
        this.informationTime = informationTime;
    }

    public long getWantnessesTime() {
        return wantnessesTime;
    }

    public void setWantnessesTime(long wantnessesTime) {
        this.wantnessesTime = wantnessesTime;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public long getVoucherTime() {
        return voucherTime;
    }

    public void setVoucherTime(long voucherTime) {
        this.voucherTime = voucherTime;
    }

    /**
     * Puts each of the four time values in brackets on its own line, separated by \n, and leaves
     * out totalSubsidy. With nothing set it gives [informationTime:0], then [wantnessesTime:0],
     * [messageTime:0] and [voucherTime:0].
     */
    @Override
    public String toString() {
        return "[informationTime:" + informationTime + "]" + "\n[wantnessesTime:" + wantnessesTime
                + "]" + "\n[messageTime:" + messageTime + "]" + "\n[voucherTime:" + voucherTime
                + "]";
    }

}
