package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.e_2;
import com.umeng.socialize.bean.g_2;
import com.umeng.socialize.bean.m;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): the share listeners; a() is called
 * when a share starts, a(...) with its status code when it ends (200: shared).
 */
public final class SocializeListeners {

    private SocializeListeners() {
    }

    public interface SnsPostListener {
        void a();

        void a(g_2 platform, int code, m entity);
    }

    public interface SocializeClientListener {
        void a();

        void a(int code, m entity);
    }

    public interface MulStatusListener {
        void a();

        void a(e_2 status, int code, m entity);
    }
}
