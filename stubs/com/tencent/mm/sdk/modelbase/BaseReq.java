package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK (not served by any registry): a request sent to the WeChat app.
 */
public abstract class BaseReq {

    public abstract int getType();
}
