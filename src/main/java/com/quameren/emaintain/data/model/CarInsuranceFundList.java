/*
 * Wraps a list of CarInsuranceFund records in an EntityList along with one tips string for the
 * whole list; datas stays null until setDatas is called.
 */
package com.quameren.emaintain.data.model;

public class CarInsuranceFundList {
    private EntityList<CarInsuranceFund> datas;

    private String insuranceFundTips;

    public void setDatas(EntityList<CarInsuranceFund> datas) {
        this.datas = datas;
    }

    public EntityList<CarInsuranceFund> getDatas() {
        return datas;
    }

    public void setInsuranceFundTips(String insuranceFundTips) {
        this.insuranceFundTips = insuranceFundTips;
    }

    public String getInsuranceFundTips() {
        return insuranceFundTips;
    }

}
