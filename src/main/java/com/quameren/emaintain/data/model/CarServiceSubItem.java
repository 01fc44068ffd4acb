/*
 * Describes one service entry with its relation id, name, several prices, some related text values
 * and three int figures. Most prices are Strings that are never parsed, while filterReservePrice,
 * workReservePrice and offerServiceId are ints that start at 0. Only the no-argument constructor
 * exists, so every value arrives through a setter.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CarServiceSubItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String busiServiceRelId;

    private String serviceName;

    /**
     * Stored as text, so any arithmetic on the price must parse it first; null or non-numeric
     * content is not checked here.
     */
    private String reservePrice;

    private String shopPrice;

    private String ratio;

    private String location;

    private String colour;

    private String integral;

    private String idlePrivPrice;

    /**
     * Unlike the String prices above, this is an int that defaults to 0, so an unset value cannot
     * be told apart from a real zero.
     */
    private int filterReservePrice;

    private int workReservePrice;

    private int offerServiceId;

    /**
     * Starts at 1 rather than the int default of 0, so an item whose count is never set reports
     * one unit. setOilCount accepts any int, including zero and negative values.
     */
    private int oilCount = 1;

    public CarServiceSubItem() {
        super();
    }

    public String getBusiServiceRelId() {
        return busiServiceRelId;
    }

    public void setBusiServiceRelId(String busiServiceRelId) {
        this.busiServiceRelId = busiServiceRelId;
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

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIdlePrivPrice() {
        return idlePrivPrice;
    }

    public void setIdlePrivPrice(String idlePrivPrice) {
        this.idlePrivPrice = idlePrivPrice;
    }

    public int getFilterReservePrice() {
        return filterReservePrice;
    }

    public void setFilterReservePrice(int filterReservePrice) {
        this.filterReservePrice = filterReservePrice;
    }

    public int getWorkReservePrice() {
        return workReservePrice;
    }

    public void setWorkReservePrice(int workReservePrice) {
        this.workReservePrice = workReservePrice;
    }

    public int getOfferServiceId() {
        return offerServiceId;
    }

    public void setOfferServiceId(int offerServiceId) {
        this.offerServiceId = offerServiceId;
    }

    public int getOilCount() {
        return oilCount;
    }

    public void setOilCount(int oilCount) {
        this.oilCount = oilCount;
    }

}
