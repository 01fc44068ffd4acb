/*
 * Carries the profile of one car: owner and customer ids, brand, model and style, plate, VIN and
 * engine numbers, mileage, purchase date and price, the oil level marker, the licence picture and
 * validity dates, and the brand logo. Everything is a String and nothing is parsed or validated,
 * so dates and prices stay in whatever text form they were set with. The fields from customerId
 * through styleName start as empty strings, so their getters return "" rather than null until set,
 * while the fields declared after engineOilLevel start as null. Setters store what they receive,
 * null included, so the empty default holds only until a setter overwrites it.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class CarDetail implements Serializable {
    /**
     * Fixed at 1L, so Java serialization accepts older and newer copies of this class as long as
     * field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * An unset text field here reads as "", so callers can call isEmpty on it directly; for the
     * null-initialised fields below, callers check for null first.
     */
    private String customerId = "";
    private String carInfoId = "";
    private String mainStatus = "";
    private String brandId = "";
    private String brandName = "";
    private String modelId = "";
    private String modelName = "";
    private String plateNumber = "";
    private String infolevel = "";
    private String styleId = "";
    private String vinNumber = "";
    private String machineNumber = "";
    private String ownerName = "";
    private String totalMileage = "";
    private String buyDate = "";
    private String carPrice = "";
    private String styleName = "";
    private String engineOilLevel = "1"; // 默认为1
    /**
     * Declared without an initial value, as are the fields after it, so a new instance returns
     * null for each of them.
     */
    private String drivingUrl;// 行驶证图片地址。
    private String carType;//车辆类型
    private String carTypeName;//车辆类型名称
    private String guidePrice;//品牌指导价
    private String drivingLicenseDate;//行驶证有效期
    private String driverLicenseDate;//驾驶证有效期限
    private String brandLogo;//车的品牌logo url

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(String carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(String mainStatus) {
        this.mainStatus = mainStatus;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getInfolevel() {
        return infolevel;
    }

    public void setInfolevel(String infolevel) {
        this.infolevel = infolevel;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String getMachineNumber() {
        return machineNumber;
    }

    public void setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getEngineOilLevel() {
        return engineOilLevel;
    }

    public void setEngineOilLevel(String engineOilLevel) {
        this.engineOilLevel = engineOilLevel;
    }

    public String getDrivingUrl() {
        return drivingUrl;
    }

    public void setDrivingUrl(String drivingUrl) {
        this.drivingUrl = drivingUrl;
    }

    @Override
    public String toString() {
        // Prints the fields in a fixed bracketed layout, from customerId through
        // driverLicenseDate; brandLogo is not part of the printed form.
        return "CarDetail [customerId=" + customerId + ", carInfoId=" + carInfoId + ", mainStatus=" + mainStatus
                + ", brandId=" + brandId + ", brandName=" + brandName + ", modelId=" + modelId + ", modelName="
                + modelName + ", plateNumber=" + plateNumber + ", infolevel=" + infolevel + ", styleId=" + styleId
                + ", vinNumber=" + vinNumber + ", machineNumber=" + machineNumber + ", ownerName=" + ownerName
                + ", totalMileage=" + totalMileage + ", buyDate=" + buyDate + ", carPrice=" + carPrice + ", styleName="
                + styleName + ", engineOilLevel=" + engineOilLevel + ", drivingUrl=" + drivingUrl + ", carType="
                + carType + ", carTypeName=" + carTypeName + ", guidePrice=" + guidePrice + ", drivingLicenseDate="
                + drivingLicenseDate + ", driverLicenseDate=" + driverLicenseDate + "]";
    }

    public String getDrivingLicenseDate() {
        return drivingLicenseDate;
    }

    public void setDrivingLicenseDate(String drivingLicenseDate) {
        this.drivingLicenseDate = drivingLicenseDate;
    }

    public String getDriverLicenseDate() {
        return driverLicenseDate;
    }

    public void setDriverLicenseDate(String driverLicenseDate) {
        this.driverLicenseDate = driverLicenseDate;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}
