/*
 * Describes one gas station for listing and detail views: its id, name, address, position,
 * distance, several wash-service statuses with remarks, tip texts, and a list of fuel types with
 * prices. Every value, including coordinates, distance and yes/no style statuses, is stored as a
 * String, so callers must parse or compare text. The accessors only copy references in and out.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class GasStation implements Serializable {
    private static final long serialVersionUID = 1L;
    private String oilStationId;
    private String name;
    private String address;
    private String washStatus;
    /**
     * The field is named prices, but its accessors are getPrice and setPrice. Code that maps by
     * field name sees "prices", while code that maps by JavaBeans property name sees "price".
     */
    private List<GasType> prices;
    private String tag;
    private String distance;
    /**
     * The two coordinate pairs are kept as unparsed text. Converting them to numbers is left to
     * the caller.
     */
    private String lon;
    private String lat;
    private String mapabcx;
    private String mapabcy;
    /**
     * The free and private wash services each have a status string and a remarks string. The
     * status values are not checked here.
     */
    private String freeWashStatus;
    private String freeWashRemarks;
    private String privWashStatus;
    private String privWashRemarks;
    private String updated;
    private String information;
    /**
     * Flag-like values such as this one and available are Strings, so a caller tests them by text
     * equality rather than as booleans.
     */
    private String isCollection;
    private String toptip;
    private String bottomtip;
    private String nicName;
    private String available;

    public String getOilStationId() {
        return oilStationId;
    }

    public void setOilStationId(String oilStationId) {
        this.oilStationId = oilStationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWashStatus() {
        return washStatus;
    }

    public void setWashStatus(String washStatus) {
        this.washStatus = washStatus;
    }

    /**
     * Returns the stored list reference, not a copy. It is null until setPrice has been called.
     */
    public List<GasType> getPrice() {
        return prices;
    }

    public void setPrice(List<GasType> prices) {
        this.prices = prices;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getMapabcx() {
        return mapabcx;
    }

    public void setMapabcx(String mapabcx) {
        this.mapabcx = mapabcx;
    }

    public String getMapabcy() {
        return mapabcy;
    }

    public void setMapabcy(String mapabcy) {
        this.mapabcy = mapabcy;
    }

    public String getFreeWashStatus() {
        return freeWashStatus;
    }

    public void setFreeWashStatus(String freeWashStatus) {
        this.freeWashStatus = freeWashStatus;
    }

    public String getFreeWashRemarks() {
        return freeWashRemarks;
    }

    public void setFreeWashRemarks(String freeWashRemarks) {
        this.freeWashRemarks = freeWashRemarks;
    }

    public String getPrivWashStatus() {
        return privWashStatus;
    }

    public void setPrivWashStatus(String privWashStatus) {
        this.privWashStatus = privWashStatus;
    }

    public String getPrivWashRemarks() {
        return privWashRemarks;
    }

    public void setPrivWashRemarks(String privWashRemarks) {
        this.privWashRemarks = privWashRemarks;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getToptip() {
        return toptip;
    }

    public void setToptip(String toptip) {
        this.toptip = toptip;
    }

    public String getBottomtip() {
        return bottomtip;
    }

    public void setBottomtip(String bottomtip) {
        this.bottomtip = bottomtip;
    }

    public String getNicName() {
        return nicName;
    }

    public void setNicName(String nicName) {
        this.nicName = nicName;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    /**
     * GasType is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing GasStation. It must be created through an existing station, for example
     * station.new GasType(). Serializing it also serializes that station.
     */
    public class GasType implements Serializable {
        private static final long serialVersionUID = 1L;
        private String type;
        /**
         * A price is kept as text, the same as the station's other values.
         */
        private String price;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
