/*
 * Holds one exchange record: the item exchanged and its point price, a home URL, the award type,
 * channel and result, the exchange code, and the window in which it may be used. It can be built
 * empty and filled through setters, or filled at once through the eleven-argument constructor;
 * toString lists every field. Unlike most models here it does not implement Serializable, so Java
 * object serialization rejects it and it cannot be passed where a Serializable is required.
 */
package com.quameren.emaintain.data.model;

public class RecordOfConversionInfo {

    private String id;
    private String itemId;
    private String itemName;
    private String pointPrice;
    private String homeUrl;
    private String awardType;
    private String awardChannel;
    /**
     * Stored as given; nothing here interprets it against awardType or awardChannel.
     */
    private String result;
    private String exchangeCode;
    private String useStatrDate;
    private String useEndDate;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public RecordOfConversionInfo() {
        super();
    }
    
    /**
     * Arguments follow field declaration order. All of them are strings, so swapping two, such as
     * useStatrDate and useEndDate, compiles without error and stores the values in the wrong
     * fields.
     */
    public RecordOfConversionInfo(String id, String itemId, String itemName, String pointPrice,
            String homeUrl, String awardType, String awardChannel, String result,
            String exchangeCode, String useStatrDate, String useEndDate) {
        super();
        this.id = id;
        this.itemId = itemId;
        this.itemName = itemName;
        this.pointPrice = pointPrice;
        this.homeUrl = homeUrl;
        this.awardType = awardType;
        this.awardChannel = awardChannel;
        this.result = result;
        this.exchangeCode = exchangeCode;
        this.useStatrDate = useStatrDate;
        this.useEndDate = useEndDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPointPrice() {
        return pointPrice;
    }

    public void setPointPrice(String pointPrice) {
        this.pointPrice = pointPrice;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getAwardChannel() {
        return awardChannel;
    }

    public void setAwardChannel(String awardChannel) {
        this.awardChannel = awardChannel;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getUseStatrDate() {
        return useStatrDate;
    }

    public void setUseStatrDate(String useStatrDate) {
        this.useStatrDate = useStatrDate;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    /**
     * Prints all eleven fields as name=value pairs in declaration order inside
     * RecordOfConversionInfo [...]; null fields print as null.
     */
    @Override
    public String toString() {
        return "RecordOfConversionInfo [id=" + id + ", itemId=" + itemId + ", itemName=" + itemName
                + ", pointPrice=" + pointPrice + ", homeUrl=" + homeUrl + ", awardType=" + awardType
                + ", awardChannel=" + awardChannel + ", result=" + result + ", exchangeCode=" + exchangeCode
                + ", useStatrDate=" + useStatrDate + ", useEndDate=" + useEndDate + "]";
    }

}
