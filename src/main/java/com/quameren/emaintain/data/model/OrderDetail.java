/*
 * Carries one order's details as strings: order ids and status, amounts and a paid flag, the
 * merchant, the ordered item and service, the customer's nickname and phone, claim (compensation)
 * fields and several dates, plus two lists. PayChannelInfo entries give a channel name with an
 * amount each, and IdleInfo entries carry notice text. The class only stores and returns values
 * and converts or checks nothing, so the meaning of every code and flag comes from where the
 * object is filled and read.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * No equals or hashCode override: two OrderDetail objects with the same orderId are distinct in
 * sets and maps and compare by reference.
 */
public class OrderDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * orderId and orderNumber are separate strings; nothing here derives one from the other.
     */
    private String orderId;
    private String orderNumber;
    /**
     * The status code and its display name sit side by side. Changing one through its setter
     * leaves the other as it was.
     */
    private String orderStatus;//订单状态
    private String orderStatusName;//订单状态名称
    /**
     * Money amounts are text, so adding or comparing them needs parsing first. No rule here ties
     * payment, couponPrice and the payChannelInfo amounts together.
     */
    private String payment;//支付金额
    private String couponPrice;//优惠金额
    /**
     * A string flag independent of orderStatus; the class does not check that the two agree.
     */
    private String paid;//是否支付
    private String orderOperate;//订单操作
    private String businessName;//商家名称
    private String businessInfoId;//商家id
    private String businessAddress;//商家地址
    /**
     * itemType, serviceName and extraName describe this one item. All are stored as given, with no
     * check that the name fields match the type.
     */
    private String orderItemId;//订单子项id
    private String itemType;//项目类型
    private String serviceName;//服务名称
    private String extraName;//加油包名称
    private String onlinePayStatus;//是否支持在线支付
    private String servicePic;//服务图片
    private String nicName;//昵称
    private String mobile;//手机号
    /**
     * The compensate fields form one group for a claim. compensateFlag is checked by no accessor,
     * so the other claim fields may hold values whatever the flag holds.
     */
    private String compensateOperate;//理赔操作
    private String compensateStatusName;//理赔状态名称
    private String compensateFlag;//是否有理赔记录
    private String compensateStatus;//理赔状态
    /**
     * All dates are kept as text in whatever format they arrive. None are parsed or ordered here,
     * so for example refundFinishDate is not checked to come after refundDate.
     */
    private String orderDate;//订单日期
    private String serviceDate;//维修保养时间
    private String remarkDate;//评论时间
    private String refundDate;//退款发起时间
    private String refundFinishDate;//退款完成时间
    private String sourceId;//	来源
    private String serviceCode;//服务CODE
    private String compensateNo;//理赔单号
    private String compensateOrderId;//单号
    /**
     * The getter and setter pass this list by reference: the caller and this object share it, and
     * a null argument is stored as given.
     */
    private List<PayChannelInfo> payChannelInfo;//支付渠道
    /**
     * Shared by reference like payChannelInfo. Its IdleInfo elements are inner instances, each
     * tied to an OrderDetail.
     */
    private List<IdleInfo> idlePrivDescr;//空闲提示信息

    public String getCompensateOperate() {
        return compensateOperate;
    }

    public void setCompensateOperate(String compensateOperate) {
        this.compensateOperate = compensateOperate;
    }

    public String getCompensateStatusName() {
        return compensateStatusName;
    }

    public void setCompensateStatusName(String compensateStatusName) {
        this.compensateStatusName = compensateStatusName;
    }

    public String getCompensateFlag() {
        return compensateFlag;
    }

    public void setCompensateFlag(String compensateFlag) {
        this.compensateFlag = compensateFlag;
    }

    public String getCompensateNo() {
        return compensateNo;
    }

    public void setCompensateNo(String compensateNo) {
        this.compensateNo = compensateNo;
    }

    public String getCompensateOrderId() {
        return compensateOrderId;
    }

    public void setCompensateOrderId(String compensateOrderId) {
        this.compensateOrderId = compensateOrderId;
    }

    public String getCompensateStatus() {
        return compensateStatus;
    }

    public void setCompensateStatus(String compensateStatus) {
        this.compensateStatus = compensateStatus;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public List<PayChannelInfo> getPayChannelInfo() {
        return payChannelInfo;
    }

    public void setPayChannelInfo(List<PayChannelInfo> payChannelInfo) {
        this.payChannelInfo = payChannelInfo;
    }

    public String getOrderOperate() {
        return orderOperate;
    }

    public void setOrderOperate(String orderOperate) {
        this.orderOperate = orderOperate;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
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

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBusinessInfoId() {
        return businessInfoId;
    }

    public void setBusinessInfoId(String businessInfoId) {
        this.businessInfoId = businessInfoId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getOnlinePayStatus() {
        return onlinePayStatus;
    }

    public void setOnlinePayStatus(String onlinePayStatus) {
        this.onlinePayStatus = onlinePayStatus;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getRemarkDate() {
        return remarkDate;
    }

    public void setRemarkDate(String remarkDate) {
        this.remarkDate = remarkDate;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getRefundFinishDate() {
        return refundFinishDate;
    }

    public void setRefundFinishDate(String refundFinishDate) {
        this.refundFinishDate = refundFinishDate;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getNicName() {
        return nicName;
    }

    public void setNicName(String nicName) {
        this.nicName = nicName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServicePic() {
        return servicePic;
    }

    public void setServicePic(String servicePic) {
        this.servicePic = servicePic;
    }

    public List<IdleInfo> getIdlePrivDescr() {
        return idlePrivDescr;
    }

    public void setIdlePrivDescr(List<IdleInfo> idlePrivDescr) {
        this.idlePrivDescr = idlePrivDescr;
    }

    /**
     * Static nested class, so it can be built on its own with new OrderDetail.PayChannelInfo() and
     * carries no link to an OrderDetail.
     */
    public static class PayChannelInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        private String payChannelName;
        /**
         * A field of this entry alone, separate from the order-level payment field.
         */
        private String payment;

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPayChannelName() {
            return payChannelName;
        }

        public void setPayChannelName(String payChannelName) {
            this.payChannelName = payChannelName;
        }
    }

    /**
     * Inner, non-static class, unlike PayChannelInfo. An instance needs an enclosing OrderDetail,
     * as in order.new IdleInfo(), and serializing it also writes that order.
     */
    public class IdleInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String notice;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }

}
