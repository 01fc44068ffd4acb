/*
 * Models a diagnostic result: a flag string isRegObd and a Realtime block holding a hasDiag flag,
 * a count string and a list of DiagEntrys entries. Data nests one way, from ObdDetectionInfo to
 * Realtime to its DiagEntrys list. Most fields are public and also have accessors, and both paths
 * reach the same field. Both nested types are inner classes, so building one needs an enclosing
 * ObdDetectionInfo, as in info.new Realtime().
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

public class ObdDetectionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 是否绑定盒子
     */
    public String isRegObd;

    /**
     * Inner class. Each entry keeps a hidden reference to an ObdDetectionInfo, which is written
     * too when the entry is serialized.
     */
    public class DiagEntrys implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Carried as text and not described by the field comments below; nothing in this class
         * reads it.
         */
        public String adviceService;
        /**
         * 车辆id
         */
        public String deviceId;
        /**
         * 1级服务id
         */
        public String firstServiceId;

        /**
         * 图片id
         */
        public String picId;
        /**
         * 时间
         */
        public String time;
        /**
         * 标准名称
         */
        public String standardName;

        /**
         * 标准描述
         */
        public String standarDesc;

        /**
         * 服务id
         */
        public String serviceId;
        /**
         * 是否有业务
         */
        public String isHaveBusi;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getStandarDesc() {
            return standarDesc;
        }

        public void setStandarDesc(String standarDesc) {
            this.standarDesc = standarDesc;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getFirstServiceId() {
            return firstServiceId;
        }

        public void setFirstServiceId(String firstServiceId) {
            this.firstServiceId = firstServiceId;
        }

        public String getAdviceService() {
            return adviceService;
        }

        public void setAdviceService(String adviceService) {
            this.adviceService = adviceService;
        }

        public String getPicId() {
            return picId;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public String getIsHaveBusi() {
            return isHaveBusi;
        }

        public void setIsHaveBusi(String isHaveBusi) {
            this.isHaveBusi = isHaveBusi;
        }

        @Override
        public String toString() {
            // Lists fields in a different order from their declaration. This is also the text
            // Realtime.toString shows for each entry in its list.
            return "DiagEntrys [deviceId=" + deviceId + ", time=" + time + ", standardName=" + standardName + ", standarDesc=" + standarDesc + ", serviceId=" + serviceId + ", firstServiceId=" + firstServiceId + ", adviceService=" + adviceService + ", picId=" + picId + ", isHaveBusi=" + isHaveBusi + "]";
        }
    }

    public String getIsRegObd() {
        return isRegObd;
    }

    public void setIsRegObd(String isRegObd) {
        this.isRegObd = isRegObd;
    }

    /**
     * Inner class like DiagEntrys, so each Realtime is bound to one ObdDetectionInfo.
     */
    public class Realtime implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Boxed, so it may be null as well as true or false. Unboxing a null in a condition throws
         * NullPointerException.
         */
        public Boolean hasDiag;
        /**
         * Held apart from diagEntrys; nothing here keeps this count equal to the list size.
         */
        public String diagEntryCount;
        /**
         * Unlike its sibling fields this one is private, reachable only through the accessors.
         */
        private List<DiagEntrys> diagEntrys;

        public Boolean getHasDiag() {
            return hasDiag;
        }

        public void setHasDiag(Boolean hasDiag) {
            this.hasDiag = hasDiag;
        }

        public String getDiagEntryCount() {
            return diagEntryCount;
        }

        public void setDiagEntryCount(String diagEntryCount) {
            this.diagEntryCount = diagEntryCount;
        }

        /**
         * Returns the list itself, so edits by the caller change this Realtime.
         */
        public List<DiagEntrys> getDiagEntrys() {
            return diagEntrys;
        }

        public void setDiagEntrys(List<DiagEntrys> diagEntrys) {
            this.diagEntrys = diagEntrys;
        }

        @Override
        public String toString() {
            return "Realtime [hasDiag=" + hasDiag + ", diagEntryCount=" + diagEntryCount + ", diagEntrys=" + diagEntrys + "]";
        }
    }

    /**
     * Public like isRegObd, and null until set.
     */
    public Realtime realtime;

    public Realtime getRealtime() {
        return realtime;
    }

    public void setRealtime(Realtime realtime) {
        this.realtime = realtime;
    }

    /**
     * Static accessor for the serialization id; it always returns 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
