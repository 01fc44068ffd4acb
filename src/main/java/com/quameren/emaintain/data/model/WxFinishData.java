/*
 * Carries one public boolean, set in the constructor, that reports a result for the WeChat share
 * flow.
 */
package com.quameren.emaintain.data.model;

/**
 * <p>微信分享数据实体类</p>
 *
 */
public class WxFinishData {

    public boolean backIsSuccess;

    public WxFinishData(boolean backIsSuccess) {
        this.backIsSuccess = backIsSuccess;
    }

    public boolean isBackIsSuccess() {
        return backIsSuccess;
    }
}
