/*
 * Holds the data for placing a paid order that covers services and parts. It records the business,
 * the customer's nickname and mobile, the amount due and the amount paid, a voucher limit, three
 * balances, two counts, and lists of service items and vouchers. Every amount and count is a
 * string exactly as set; nothing here adds, compares or converts them. Each service item carries
 * its own list of part items, so the data forms a tree of order, services and parts, next to a
 * flat voucher list. toString walks the whole tree, because printing a list calls each element's
 * toString.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

            /**
             * 支付相关下单实体类
             *
             * 服务 & 配件
             */
            public class  WorkOrderPayInfo implements Serializable{
            /**
             * serviceCount and partCount are stored on their own and are not derived from the list
             * sizes; nothing here keeps them in step with the lists.
             */
            private String serviceCount;

            private String partCount;

            private String businessInfoId;

            private String businessName;

            private String businessAddress;

            private String nickName;

            private String mobile;

            /**
             * Amounts are kept as text and never parsed here, so a null or non-numeric value
             * passes through unchanged.
             */
            private String needToPay;

            private String haveToPay;

            /**
             * The voucher limit is plain text and has no link to the vouchers list; the class
             * never checks voucher totals against it.
             */
            private String voucherPayLimit;

            /**
             * The three balances are held separately. The accessors are named geteBalance and
             * seteBalance, so a lookup by the name getEBalance will not find them.
             */
            private String eBalance;

            private String cashBalance;

            private String noncashBalance;

            /**
             * ServiceItems and Vouchers are private inner classes. Code outside this class can
             * hold these lists but cannot name the element type or call its getters directly.
             */
            private List<ServiceItems> serviceItems;

            private List<Vouchers> vouchers;

            public String getServiceCount() {
            return serviceCount;
            }

            public void setServiceCount(String serviceCount) {
            this.serviceCount = serviceCount;
            }

            public String getPartCount() {
            return partCount;
            }

            public void setPartCount(String partCount) {
            this.partCount = partCount;
            }

            public String getBusinessInfoId() {
            return businessInfoId;
            }

            public void setBusinessInfoId(String businessInfoId) {
            this.businessInfoId = businessInfoId;
            }

            public String getBusinessName() {
            return businessName;
            }

            public void setBusinessName(String businessName) {
            this.businessName = businessName;
            }

            public String getBusinessAddress() {
            return businessAddress;
            }

            public void setBusinessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
            }

            public String getNickName() {
            return nickName;
            }

            public void setNickName(String nickName) {
            this.nickName = nickName;
            }

            public String getMobile() {
            return mobile;
            }

            public void setMobile(String mobile) {
            this.mobile = mobile;
            }

            public String getNeedToPay() {
            return needToPay;
            }

            public void setNeedToPay(String needToPay) {
            this.needToPay = needToPay;
            }

            public String getHaveToPay() {
            return haveToPay;
            }

            public void setHaveToPay(String haveToPay) {
            this.haveToPay = haveToPay;
            }

            public String getVoucherPayLimit() {
            return voucherPayLimit;
            }

            public void setVoucherPayLimit(String voucherPayLimit) {
            this.voucherPayLimit = voucherPayLimit;
            }

            public String geteBalance() {
            return eBalance;
            }

            public void seteBalance(String eBalance) {
            this.eBalance = eBalance;
            }

            public String getCashBalance() {
            return cashBalance;
            }

            public void setCashBalance(String cashBalance) {
            this.cashBalance = cashBalance;
            }

            public String getNoncashBalance() {
            return noncashBalance;
            }

            public void setNoncashBalance(String noncashBalance) {
            this.noncashBalance = noncashBalance;
            }

            /**
             * Returns the stored list itself rather than a copy, so a caller's changes to it show
             * up in this object.
             */
            public List<ServiceItems> getServiceItems() {
            return serviceItems;
            }

            /**
             * Keeps the given list reference; any later change the caller makes to that list is
             * visible through this object.
             */
            public void setServiceItems(List<ServiceItems> serviceItems) {
            this.serviceItems = serviceItems;
            }

            public List<Vouchers> getVouchers() {
            return vouchers;
            }

            public void setVouchers(List<Vouchers> vouchers) {
            this.vouchers = vouchers;
            }

            /**
             * Prints the business and payment fields first, then the two counts, then each list. A
             * null list prints as null; a non-null list prints each element through its own
             * toString, so the output also includes the nested part items.
             */
            @Override
            public String toString() {
            return "WorkOrderPayInfo{" +
            "businessInfoId='" + businessInfoId + '\'' +
            ", businessName='" + businessName + '\'' +
            ", businessAddress='" + businessAddress + '\'' +
            ", nickName='" + nickName + '\'' +
            ", mobile='" + mobile + '\'' +
            ", needToPay='" + needToPay + '\'' +
            ", haveToPay='" + haveToPay + '\'' +
            ", voucherPayLimit='" + voucherPayLimit + '\'' +
            ", eBalance='" + eBalance + '\'' +
            ", cashBalance='" + cashBalance + '\'' +
            ", noncashBalance='" + noncashBalance + '\'' +
                    ", serviceCount='" + serviceCount + '\'' +
                    ", partCount='" + partCount + '\'' +
            ", serviceItems=" + serviceItems +
            ", vouchers=" + vouchers +
            '}';
            }


        /**
         * 电子代金券
         */
        private class Vouchers implements Serializable {
        /**
         * Vouchers is a non-static inner class, so each instance refers to an enclosing
         * WorkOrderPayInfo, and serializing a voucher also serializes that object. All voucher
         * fields, including money and the validity term, are plain strings.
         */
        private String voucherId;

        private String topic;

        private String money;

        private String termOfValidity;

        private String voucherType;

        private String useLimit;

        private String publisher;

        public String getVoucherId() {
        return voucherId;
        }

        public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
        }

        public String getTopic() {
        return topic;
        }

        public void setTopic(String topic) {
        this.topic = topic;
        }

        public String getMoney() {
        return money;
        }

        public void setMoney(String money) {
        this.money = money;
        }

        public String getTermOfValidity() {
        return termOfValidity;
        }

        public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
        }

        public String getVoucherType() {
        return voucherType;
        }

        public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
        }

        public String getUseLimit() {
        return useLimit;
        }

        public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
        }

        public String getPublisher() {
        return publisher;
        }

        public void setPublisher(String publisher) {
        this.publisher = publisher;
        }

        /**
         * Each field is wrapped in single quotes, so a voucher whose money was never set prints
         * money='null'.
         */
        @Override
        public String toString() {
        return "Vouchers{" +
        "voucherId='" + voucherId + '\'' +
        ", topic='" + topic + '\'' +
        ", money='" + money + '\'' +
        ", termOfValidity='" + termOfValidity + '\'' +
        ", voucherType='" + voucherType + '\'' +
        ", useLimit='" + useLimit + '\'' +
        ", publisher='" + publisher + '\'' +
        '}';
        }
        }

        /**
         * 服务
         */
        private class ServiceItems implements Serializable {
        /**
         * ServiceItems is also a non-static inner class tied to one WorkOrderPayInfo. Each service
         * holds its own partItems list, which makes parts the third level of the order tree.
         */
        private String serviceId;

        private String serviceName;

        private String servicePrice;

        private String extraName;

        private String servicePicUrl;

        /**
         * noncashBalanceRatio, isPayOk and vipPrivilege are strings; the class reads isPayOk as
         * neither a flag nor the ratio as a number.
         */
        private String noncashBalanceRatio;

        private String isPayOk;

        private String vipPrivilege;

        /**
         * PartItems is a private class nested inside ServiceItems, so only code within
         * WorkOrderPayInfo can name it.
         */
        private List<PartItems> partItems;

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

        public String getServicePrice() {
        return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
        }

        public String getExtraName() {
        return extraName;
        }

        public void setExtraName(String extraName) {
        this.extraName = extraName;
        }

        public String getServicePicUrl() {
        return servicePicUrl;
        }

        public void setServicePicUrl(String servicePicUrl) {
        this.servicePicUrl = servicePicUrl;
        }

        public String getNoncashBalanceRatio() {
        return noncashBalanceRatio;
        }

        public void setNoncashBalanceRatio(String noncashBalanceRatio) {
        this.noncashBalanceRatio = noncashBalanceRatio;
        }

        public String getIsPayOk() {
        return isPayOk;
        }

        public void setIsPayOk(String isPayOk) {
        this.isPayOk = isPayOk;
        }

        public String getVipPrivilege() {
        return vipPrivilege;
        }

        public void setVipPrivilege(String vipPrivilege) {
        this.vipPrivilege = vipPrivilege;
        }

        public List<PartItems> getPartItems() {
        return partItems;
        }

        public void setPartItems(List<PartItems> partItems) {
        this.partItems = partItems;
        }

        /**
         * Prints partItems last, one element at a time through PartItems.toString, or null when
         * the list was never set.
         */
        @Override
        public String toString() {
        return "ServiceItems{" +
        "serviceId='" + serviceId + '\'' +
        ", serviceName='" + serviceName + '\'' +
        ", servicePrice='" + servicePrice + '\'' +
        ", extraName='" + extraName + '\'' +
        ", servicePicUrl='" + servicePicUrl + '\'' +
        ", noncashBalanceRatio='" + noncashBalanceRatio + '\'' +
        ", isPayOk='" + isPayOk + '\'' +
        ", vipPrivilege='" + vipPrivilege + '\'' +
        ", partItems=" + partItems +
        '}';
        }


        /**
         * 配件
         */
        private class PartItems implements Serializable {
        /**
         * PartItems holds only a part name and a part number as strings. Each instance refers to
         * its enclosing ServiceItems, which in turn refers to its WorkOrderPayInfo.
         */
        private String partName;

        private String partNum;

        public String getPartName() {
        return partName;
        }

        public void setPartName(String partName) {
        this.partName = partName;
        }

        public String getPartNum() {
        return partNum;
        }

        public void setPartNum(String partNum) {
        this.partNum = partNum;
        }

        /**
         * A part named brake pad with no number set prints as PartItems{partName='brake pad',
         * partNum='null'}.
         */
        @Override
        public String toString() {
        return "PartItems{" +
        "partName='" + partName + '\'' +
        ", partNum='" + partNum + '\'' +
        '}';
        }
        }
        }
        }
