/*
 * Holds one car's maintenance archive summary as plain Serializable beans. The outer object
 * carries the OBD registration and data flags, two service ids and two links. It nests a
 * CarGeneralData reading, a CarIssues summary with its list of DetailIssue entries, and an
 * InspectionStatus. Every value, including flags, counts and readings, is a String, so callers
 * compare against literals such as "0" and "1" or parse numbers themselves. The nested types are
 * static, so each can be created and serialized without an outer instance. No accessor validates,
 * copies or defaults anything, and unset fields read as null.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 保养档案-基本信息对象
 */
public class MaintainArchInfos implements Serializable {

    /**
     * Kept fixed so the serialized form stays readable across compatible field changes; raise it
     * when a change makes older streams incompatible.
     */
    private static final long serialVersionUID = 1L;
    //是否注册了obd(0：无、1：有)
    private String isRegObd;
    //是否有数据(0：无、1：有)
    private String isHaveData;
    //汽车基本信息
    private CarGeneralData carGeneralData;
    //汽车问题信息
    private CarIssues carIssues;
    //obd服务ID
    private String obdServiceId;
    //第一次设置obdID的id
    private String firstServiceId;
    //是否支持验车 0：不支持 非0支持
    private String isSupportIns;
    //验车状态
    private InspectionStatus inspectionStatus;
    //推荐验车链接
    private String inspectionNoDateUrl;
    //obd使用说明链接
    private String obdInstructionUrl;

    /**
     * Returns the raw flag text; no boolean conversion happens here, so callers test it against
     * "0" or "1" with equals.
     */
    public String getIsRegObd() {
        return isRegObd;
    }

    public void setIsRegObd(String isRegObd) {
        this.isRegObd = isRegObd;
    }

    public String getIsHaveData() {
        return isHaveData;
    }

    public void setIsHaveData(String isHaveData) {
        this.isHaveData = isHaveData;
    }

    public CarGeneralData getCarGeneralData() {
        return carGeneralData;
    }

    public void setCarGeneralData(CarGeneralData carGeneralData) {
        this.carGeneralData = carGeneralData;
    }

    public CarIssues getCarIssues() {
        return carIssues;
    }

    public void setCarIssues(CarIssues carIssues) {
        this.carIssues = carIssues;
    }

    public String getObdServiceId() {
        return obdServiceId;
    }

    public void setObdServiceId(String obdServiceId) {
        this.obdServiceId = obdServiceId;
    }

    public String getFirstServiceId() {
        return firstServiceId;
    }

    public void setFirstServiceId(String firstServiceId) {
        this.firstServiceId = firstServiceId;
    }

    /**
     * An unset flag comes back as null, which is neither "0" nor any other code, so callers decide
     * how to treat it.
     */
    public String getIsSupportIns() {
        return isSupportIns;
    }

    public void setIsSupportIns(String isSupportIns) {
        this.isSupportIns = isSupportIns;
    }

    public InspectionStatus getInspectionStatus() {
        return inspectionStatus;
    }

    public void setInspectionStatus(InspectionStatus inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }

    public String getInspectionNoDateUrl() {
        return inspectionNoDateUrl;
    }

    public void setInspectionNoDateUrl(String inspectionNoDateUrl) {
        this.inspectionNoDateUrl = inspectionNoDateUrl;
    }

    public String getObdInstructionUrl() {
        return obdInstructionUrl;
    }

    public void setObdInstructionUrl(String obdInstructionUrl) {
        this.obdInstructionUrl = obdInstructionUrl;
    }

    /**
     * 汽车基本信息
     */
    public static class CarGeneralData implements Serializable {
        private static final long serialVersionUID = 1L;

        //当前里程
        private String mileage;
        //当前油耗
        private String fuel;
        //电瓶电量
        private String voltage;

        /**
         * Mileage, fuel and voltage are stored as received text with no units attached; parse them
         * before any arithmetic or comparison.
         */
        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getFuel() {
            return fuel;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }
    }

    /**
     * 汽车问题信息
     */
    public static class CarIssues implements Serializable {

        private static final long serialVersionUID = 1L;

        //故障项数量
        private String issueCount;
        //故障等级,0-3级
        private String issueLevel;
        //故障历史诊断时间
        private String updateDate;
        //故障详细
        private List<DetailIssue> detailIssue;

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * The count is stored independently of detailIssue; nothing here sums the per-type counts
         * or checks that they agree with it.
         */
        public String getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(String issueCount) {
            this.issueCount = issueCount;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this object; it is
         * null when never set.
         */
        public List<DetailIssue> getDetailIssue() {
            return detailIssue;
        }

        public void setDetailIssue(List<DetailIssue> detailIssue) {
            this.detailIssue = detailIssue;
        }

        /**
         * The level comes back as text, and the 0-3 range is not enforced here; parse it before
         * comparing levels.
         */
        public String getIssueLevel() {
            return issueLevel;
        }

        public void setIssueLevel(String issueLevel) {
            this.issueLevel = issueLevel;
        }
    }

    /**
     * 故障详细信息
     */
    public static class DetailIssue implements Serializable {

        private static final long serialVersionUID = 1L;

        //故障类型(文字显示)
        private String itemType;
        //故障个数
        private String detailIssueCount;

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        /**
         * Per-type count as text, e.g. "2"; parse each entry before adding them up across the
         * list.
         */
        public String getDetailIssueCount() {
            return detailIssueCount;
        }

        public void setDetailIssueCount(String detailIssueCount) {
            this.detailIssueCount = detailIssueCount;
        }

    }

    /**
     * 检查状态
     */
    public static class InspectionStatus implements Serializable {

        private static final long serialVersionUID = 1L;

        //状态
        private String status;
        //url
        private String inspectionUrl;

        /**
         * No status codes are defined in this class; the getter returns whatever string was set,
         * or null.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInspectionUrl() {
            return inspectionUrl;
        }

        public void setInspectionUrl(String inspectionUrl) {
            this.inspectionUrl = inspectionUrl;
        }
    }
}
