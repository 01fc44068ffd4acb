/*
 * Serializable container for two lists, DiscoverSpecService entries and News items, each replaced
 * as a whole through its setter. DiscoverSpecService is a non-static inner class, so each instance
 * holds a hidden reference to a DiscoverInfos and can only be created through one.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class DiscoverInfos implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DiscoverSpecService> serviceList;
    private List<News> informationList;
    
    public List<DiscoverSpecService> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<DiscoverSpecService> serviceList) {
        this.serviceList = serviceList;
    }

    public List<News> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<News> informationList) {
        this.informationList = informationList;
    }

    @Override
    public String toString() {
        return "[serviceList="+serviceList+",serviceList="+serviceList+"]";
    }
    
    /**
     * As an inner class, it carries an implicit reference to its enclosing DiscoverInfos.
     * Serializing a service entry therefore also writes that outer object and both of its lists.
     */
    public class DiscoverSpecService implements Serializable 
    {
        private static final long serialVersionUID = 1L;
        private String serviceId;
        private String serviceName;
        private String code;
        /**
         * Held as a String; no value of it is interpreted here.
         */
        private String openStatus;
        /**
         * Kept as text exactly as given; nothing checks its format.
         */
        private String redirectUrl;
        
        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(String openStatus) {
            this.openStatus = openStatus;
        }
        
        
        
    }
}
