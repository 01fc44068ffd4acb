/*
 * Request body with a single public vehType field, set through the constructor.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class ReqVehTypeBean {
    public int vehType;

    public ReqVehTypeBean(int vehType) {
        this.vehType = vehType;
    }
}
