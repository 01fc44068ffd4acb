/*
 * JourneyUploadTask builds this with the upload's tempKey as token when it submits integrity after
 * all parts.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class ReqUploadFinishBean {
    public String contextId;
    public String token;

    public ReqUploadFinishBean(String contextId, String token) {
        this.contextId = contextId;
        this.token = token;
    }
}
