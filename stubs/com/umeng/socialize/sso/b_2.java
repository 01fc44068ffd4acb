package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: the Qzone sign-in handler.
 */
public class b_2 extends UMSsoHandler {

    final String appId;
    final String appKey;

    public b_2(Activity activity, String appId, String appKey) {
        super(5658);
        this.appId = appId;
        this.appKey = appKey;
    }
}
