package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (not served by any registry): the WeChat app's answer to a request
 * (errCode 0: done, -1: failed, -2: cancelled).
 */
public class BaseResp {

    public int errCode;
    public String errStr;
    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
