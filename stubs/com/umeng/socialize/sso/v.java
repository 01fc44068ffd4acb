package com.umeng.socialize.sso;

import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: a platform sign-in handler. Platform sign-in is not rebuilt: no authorization is
 * started, so no activity result belongs to one.
 */
public abstract class v {

    private final int requestCode;

    protected v(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** The activity result of this handler's authorization. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
