/*
 * Serializable description of a package offer: its relation id and name, shop and reserve prices,
 * saving, attention count, validity window, booking and usage text, and the list of PackageService
 * entries it contains. Values are stored as the given strings. Nothing here computes saveAmount
 * from the two prices or checks that startTime precedes endTime.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class PkgServiceIntroduction implements Serializable {

    private static final long serialVersionUID = 1L;
    private String busiDinnerRelId;// 商品项关联id
    private String dinnerName;
    private String shopPrice;
    private String reservePrice;// 优惠价格
    /**
     * A count kept as a String; parse it before doing any arithmetic with it.
     */
    private String attentionNumber;
    /**
     * startTime and endTime are opaque strings whose format depends on whoever fills them.
     */
    private String startTime;
    private String endTime;
    private String reserveInfoContent;
    private String useRule;// 使用规则
    private String saveAmount;// 节省
    private String illustrateUrl;
    private String bookTips;

    /**
     * Read and written only through getOtherList and setOtherList. The same list reference is
     * stored and returned, so a caller's later changes to that list show through here.
     */
    private List<PackageService> items;

    public String getBusiDinnerRelId() {
        return busiDinnerRelId;
    }

    public void setBusiDinnerRelId(String busiDinnerRelId) {
        this.busiDinnerRelId = busiDinnerRelId;
    }

    public String getDinnerName() {
        return dinnerName;
    }

    public void setDinnerName(String dinnerName) {
        this.dinnerName = dinnerName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getAttentionNumber() {
        return attentionNumber;
    }

    public void setAttentionNumber(String attentionNumber) {
        this.attentionNumber = attentionNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReserveInfoContent() {
        return reserveInfoContent;
    }

    public void setReserveInfoContent(String reserveInfoContent) {
        this.reserveInfoContent = reserveInfoContent;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public String getIllustrateUrl() {
        return illustrateUrl;
    }

    public void setIllustrateUrl(String illustrateUrl) {
        this.illustrateUrl = illustrateUrl;
    }

    public List<PackageService> getOtherList() {
        return items;
    }

    public void setOtherList(List<PackageService> items) {
        this.items = items;
    }

    /**
     * Returns false for every instance, whatever the fields hold, even when all of them are null.
     */
    public boolean isNull() {
       return false;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public String getBookTips() {
        return bookTips;
    }

    public void setBookTips(String bookTips) {
        this.bookTips = bookTips;
    }

}
