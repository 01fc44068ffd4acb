/*
 * Describes a shop with an id, display fields, two coordinate pairs held as strings and a list of
 * promoted services, each a MainService. Nothing in the class assigns its fields, and callers read
 * them through getters. Identity is the numeric value of id: equals and hashCode both parse it as
 * a long. clone gives a shallow copy that keeps that identity.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class MyCollectedShop implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    private String id;//商户编号
    private String logo;//商户logo
    private String name;//店名
    private String address;//地址
    private String distance;//店离自己距离
    private String cooperation;//是否合作网点
    private String onlinePayStatus;//是否支持在线支付
    private String broadcastContent;//商户广播内容
    private String broadcastTime;//商户广播时间
    /**
     * The getter hands out this list itself, so changes made through it are seen by every holder,
     * clones included.
     */
    private List<MainService> mainServiceList;//商户主推服务数组
    /**
     * 标准经纬度
     */
    private String lon;
    /**
     * Both pairs are kept as text; turning them into numbers is left to whoever reads them.
     */
    private String lat;
    /**
     * 百度经纬度
     */
    private String baidulon;
    private String baidulat;

    /**
     * Inner, non-static class. Each instance holds a reference to an enclosing MyCollectedShop, so
     * it can only be built from one, and serializing it also writes that shop.
     */
    public class MainService implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * [商家服务关系id]
         */
        private String busiServiceRelId;
        /**
         * [推荐服务名称]
         */
        private String name;
        /**
         * [预约价]
         */
        private String reservePrice;
        /**
         * [省钱金额]
         */
        private String saveAmount;
        /**
         * [店售价]
         */
        private String shopPrice;
        /**
         * [服务图产地址]
         */
        private String picUrl;
        /**
         * [服务简说明]
         */
        private String serviceSummary;

        public String getBusiServiceRelId() {
            return busiServiceRelId;
        }

        public String getName() {
            return name;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public String getSaveAmount() {
            return saveAmount;
        }


        public String getShopPrice() {
            return shopPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getServiceSummary() {
            return serviceSummary;
        }
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getBaidulon() {
        return baidulon;
    }

    public String getBaidulat() {
        return baidulat;
    }

    public String getDistance() {
        return distance;
    }

    public String getCooperation() {
        return cooperation;
    }

    public String getOnlinePayStatus() {
        return onlinePayStatus;
    }

    public String getBroadcastContent() {
        return broadcastContent;
    }

    public String getBroadcastTime() {
        return broadcastTime;
    }

    public List<MainService> getMainServiceList() {
        return mainServiceList;
    }

    /**
     * Object.clone copies field by field. The Strings are immutable, so sharing them is harmless,
     * but mainServiceList is the same list object in both copies. Since the class implements
     * Cloneable the catch is not expected to run; if it did, null would be returned.
     */
    @Override
    public MyCollectedShop clone() {
        MyCollectedShop myCollectedShop = null;
        try {
            myCollectedShop = (MyCollectedShop) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return myCollectedShop;
    }

    /**
     * id "12" gives 578 + 12 = 590. A null or non-numeric id throws NumberFormatException.
     */
    public int hashCode() {
        long tempId = Long.valueOf(id);
        int result = 17;
        result = result * 34 + (int) (tempId ^ (tempId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            if (o == this) {
                result = true;
            } else {
                // instanceof also accepts subclasses. Ids are compared as numbers, so "007" and
                // "7" are equal, matching their equal hash codes. Both ids must parse as longs or
                // NumberFormatException is thrown.
                if (o instanceof MyCollectedShop) {
                    long thisId = Long.valueOf(((MyCollectedShop) o).id);
                    long nowId = Long.valueOf(this.id);
                    result = (thisId == nowId) ? true : false;
                }
            }
        }
        return result;
    }
}
