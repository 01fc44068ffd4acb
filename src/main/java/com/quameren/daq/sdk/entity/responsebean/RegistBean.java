/*
 * userId is public, so it can be read or set directly as well as through the accessors.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class RegistBean {
    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
