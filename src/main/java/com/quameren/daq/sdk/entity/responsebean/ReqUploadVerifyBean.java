/*
 * Pairs a contextId with a token string in public mutable fields, with plain getters and setters
 * and no checks.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class ReqUploadVerifyBean {
    public String contextId;
    public String token;

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
