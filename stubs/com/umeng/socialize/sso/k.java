package com.umeng.socialize.sso;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: the Sina Weibo sign-in handler.
 */
public class k extends UMSsoHandler {

    public k() {
        super(5659);
    }
}
