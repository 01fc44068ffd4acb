package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.l;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): a platform sign-in handler under its
 * own name.
 */
public abstract class UMSsoHandler extends v {

    protected UMSsoHandler(int requestCode) {
        super(requestCode);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // The result is dropped because v.a is empty here, while the SDK's authorizeCallBack
        // completes the platform sign-in.
        a(requestCode, resultCode, data);
    }

    /** Adds this handler to the app's share configuration. */
    public void e() {
        l.b().a(this);
    }
}
