package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.v;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: the share configuration (the share board's platforms and the sign-in handlers).
 */
public class l {

    private static final l SHARED = new l();

    private final List<g_2> platforms = new ArrayList<g_2>();
    private final List<UMSsoHandler> handlers = new ArrayList<UMSsoHandler>();

    /** The app's configuration. */
    public static l b() {
        return SHARED;
    }

    /** Adds platforms to the share board. */
    public synchronized void b(g_2[] list) {
        for (g_2 platform : list) {
            if (!platforms.contains(platform)) {
                platforms.add(platform);
            }
        }
    }

    /** Removes platforms from the share board. */
    public synchronized void c(g_2[] list) {
        for (g_2 platform : list) {
            platforms.remove(platform);
        }
    }

    public synchronized List<g_2> getPlatforms() {
        return new ArrayList<g_2>(platforms);
    }

    /** Adds a sign-in handler. */
    public synchronized void a(UMSsoHandler handler) {
        handlers.add(handler);
    }

    /** The sign-in handler that owns an activity request code, or null. */
    public synchronized v a(int requestCode) {
        return getSsoHandler(requestCode);
    }

    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : handlers) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        return null;
    }
}
