/*
 * Holds a single contextId string, readable through the public field or the getter and setter.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class LoginBean {
    public String contextId;

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }
}
