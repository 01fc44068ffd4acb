/*
 * Serializable model of one service comment: who wrote it and under which nickname, the comment
 * text, quality and service levels, status, creation and remark dates, the business-service
 * reference it belongs to, and arrays of image and thumbnail locations. It stores exactly what it
 * is given and does not parse the levels or dates.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 评论实体类
 */
public class ServiceComment implements Serializable {

    private static final long serialVersionUID = 1L;
    private String userInfoId;
    private String serviceRemarkId;
    private String remarks;
    /**
     * qualityLevel and serviceLevel are strings; convert them before comparing or averaging, since
     * string order puts "10" before "9".
     */
    private String qualityLevel;
    private String serviceLevel;
    private String remarkStatus;
    /**
     * createDate and remarkDate are separate fields, each with its own setter; neither is filled
     * from the other.
     */
    private String createDate;
    private String businessServiceRefId;
    private String remarkDate;
    /**
     * Both arrays are kept and returned by reference. Nothing here requires remarkImgs and
     * remarkThumbnails to have the same length or matching order.
     */
    private String[] remarkImgs;
    private String[] remarkThumbnails;
    private String nicName;

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getNicName() {
        return nicName;
    }

    public void setNicName(String nicName) {
        this.nicName = nicName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(String qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getRemarkStatus() {
        return remarkStatus;
    }

    public void setRemarkStatus(String remarkStatus) {
        this.remarkStatus = remarkStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBusinessServiceRefId() {
        return businessServiceRefId;
    }

    public void setBusinessServiceRefId(String businessServiceRefId) {
        this.businessServiceRefId = businessServiceRefId;
    }

    public String getServiceRemarkId() {
        return serviceRemarkId;
    }

    public void setServiceRemarkId(String serviceRemarkId) {
        this.serviceRemarkId = serviceRemarkId;
    }

    public String getRemarkDate() {
        return remarkDate;
    }

    public void setRemarkDate(String remarkDate) {
        this.remarkDate = remarkDate;
    }

    public String[] getRemarkImgs() {
        return remarkImgs;
    }

    public void setRemarkImgs(String[] remarkImgs) {
        this.remarkImgs = remarkImgs;
    }

    public String[] getRemarkThumbnails() {
        return remarkThumbnails;
    }

    public void setRemarkThumbnails(String[] remarkThumbnails) {
        this.remarkThumbnails = remarkThumbnails;
    }
}
