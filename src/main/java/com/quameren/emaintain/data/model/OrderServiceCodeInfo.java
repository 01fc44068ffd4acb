/*
 * Serializable holder for the service-code details of one order: the order's id, number, date and
 * payment, the service code with its QR image URL, the service name, and the business it belongs
 * to. It only stores and returns the strings it is given, and toString renders all of them.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

/**
 * 当前订单有关服务码的信息
 */
public class OrderServiceCodeInfo implements Serializable {

    /**
     * With no declared serialVersionUID, the runtime computes one from the class structure, so
     * adding, removing or retyping a field changes it and prevents reading instances serialized
     * before the change.
     */
    private String orderId;
    private String orderNumber;
    private String orderDate;
    private String payment;
    private String serviceCode;
    private String serviceCodeQRUrl;
    private String serviceName;

    /**
     * The business fields are set independently of the order fields; nothing checks that
     * businessInfoId and businessName belong together.
     */
    private String businessInfoId;
    private String businessName;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceCodeQRUrl() {
        return serviceCodeQRUrl;
    }

    public void setServiceCodeQRUrl(String serviceCodeQRUrl) {
        this.serviceCodeQRUrl = serviceCodeQRUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getBusinessInfoId() {
        return businessInfoId;
    }

    public void setBusinessInfoId(String businessInfoId) {
        this.businessInfoId = businessInfoId;
    }

    /**
     * Wraps every value in single quotes and lists all nine fields, e.g.
     * OrderServiceCodeInfo{orderId='12', orderNumber=...}; null fields print as 'null'.
     */
    @Override
    public String toString() {
        return "OrderServiceCodeInfo{" +
                "orderId='" + orderId + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", payment='" + payment + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", serviceCodeQRUrl='" + serviceCodeQRUrl + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", businessInfoId='" + businessInfoId + '\'' +
                ", businessName='" + businessName + '\'' +
                '}';
    }
}
