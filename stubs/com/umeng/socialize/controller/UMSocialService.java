package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.g_2;
import com.umeng.socialize.bean.l;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): the share service (see a_2).
 */
public interface UMSocialService {

    /** The configuration. */
    l a();

    l getConfig();

    void b(l config);

    /** The text to share. */
    void a(String text);

    /** A medium or a platform's content to share. */
    void a(UMediaObject media);

    /** Opens the share board. */
    void a(Activity activity, SocializeListeners.SnsPostListener listener);

    /** Shares to several platforms at once. */
    void a(Context context, SocializeListeners.MulStatusListener listener, g_2[] platforms);

    /** Shares to one platform. */
    void a(Context context, g_2 platform, SocializeListeners.SocializeClientListener listener);
}
