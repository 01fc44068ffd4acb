package com.umeng.socialize.weixin.a;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: the WeChat handler (for WeChat friends, or for the WeChat circle after d(true)).
 */
public class a_2 extends UMSsoHandler {

    final String appId;
    boolean toCircle;

    public a_2(Activity activity, String appId) {
        super(5660);
        this.appId = appId;
    }

    public void d(boolean circle) {
        toCircle = circle;
    }
}
