/*
 * Carries the details of one service line within an order as a serializable bean: identifiers,
 * name, prices, picture locations, counts, four category levels and an integral value, each held
 * as a String. Callers fill it through the setters and read it back through the getters. No method
 * validates, parses or derives anything, so whoever uses numeric-looking fields such as cost,
 * serviceCount or usedCount must convert them first. The fixed serialVersionUID keeps serialized
 * instances readable as long as the field set stays compatible.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class OrderService implements Serializable {

    /**
     * Kept at 1 so Java serialization accepts streams written by this class; changing it makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String serviceId;
    private String serviceName;
    /**
     * reservePrice and cost are separate string values; this class never compares them or computes
     * with them.
     */
    private String reservePrice;
    private String illustrateUrl;
    private String servicePicture;
    private String businessServiceRefId;
    private String remarkStatus;
    private String cost;
    private String serviceCount;
    private String snapshotId;
    private String usedCount;
    /**
     * The four level fields are independent strings; nothing here requires a lower level to be set
     * only when the level above it is.
     */
    private String firstLevel;
    private String secondLevel;
    private String thirdLevel;
    private String forthLevel;
    private String userOrderServiceId;
    private String integral;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getIllustrateUrl() {
        return illustrateUrl;
    }

    public void setIllustrateUrl(String illustrateUrl) {
        this.illustrateUrl = illustrateUrl;
    }

    public String getBusinessServiceRefId() {
        return businessServiceRefId;
    }

    public void setBusinessServiceRefId(String businessServiceRefId) {
        this.businessServiceRefId = businessServiceRefId;
    }

    public String getRemarkStatus() {
        return remarkStatus;
    }

    public void setRemarkStatus(String remarkStatus) {
        this.remarkStatus = remarkStatus;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(String snapshotId) {
        this.snapshotId = snapshotId;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
    }

    public String getFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    public String getThirdLevel() {
        return thirdLevel;
    }

    public void setThirdLevel(String thirdLevel) {
        this.thirdLevel = thirdLevel;
    }

    public String getForthLevel() {
        return forthLevel;
    }

    public void setForthLevel(String forthLevel) {
        this.forthLevel = forthLevel;
    }

    public String getServicePicture() {
        return servicePicture;
    }

    public void setServicePicture(String servicePicture) {
        this.servicePicture = servicePicture;
    }

    public String getUserOrderServiceId() {
        return userOrderServiceId;
    }

    public void setUserOrderServiceId(String userOrderServiceId) {
        this.userOrderServiceId = userOrderServiceId;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }


    /**
     * Builds a bracketed, comma-separated list of name=value pairs in declaration order, skipping
     * userOrderServiceId. Unset fields print as null, e.g.
     * [serviceId=null,serviceName=null,...,integral=null].
     */
    @Override
    public String toString() {
        return "[serviceId=" + serviceId + ",serviceName=" + serviceName + ",reservePrice=" + reservePrice +
                ",illustrateUrl=" + illustrateUrl + ",servicePicture=" + servicePicture +
                ",businessServiceRefId=" + businessServiceRefId + ",remarkStatus=" + remarkStatus +
                ",cost=" + cost + ",serviceCount=" + serviceCount + ",snapshotId=" + snapshotId +
                ",usedCount=" + usedCount
                + ",firstLevel=" + firstLevel + ",secondLevel=" + secondLevel + ",thirdLevel=" +
                thirdLevel + ",forthLevel=" + forthLevel +",integral=" + integral + "]";
    }

}
