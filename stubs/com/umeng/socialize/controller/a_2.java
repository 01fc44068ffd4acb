package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.e_2;
import com.umeng.socialize.bean.f_2;
import com.umeng.socialize.bean.g_2;
import com.umeng.socialize.bean.l;
import com.umeng.socialize.bean.m;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: makes the share service. Sharing to outside platforms is not rebuilt: the service keeps
 * what it is asked to share (SHARED) and, with no platform client on this device, answers each share
 * with status 40000 (not shared) after telling that it started.
 */
public final class a_2 {

    public static final int NOT_SHARED = 40000;

    /** Every entity that a share was asked for, oldest first. */
    public static final List<m> SHARED = new ArrayList<m>();

    private a_2() {
    }

    public static UMSocialService a(String descriptor, f_2 type) {
        return new Service(descriptor);
    }

    /**
     * No share leaves the device: every share call records the entity and reports NOT_SHARED,
     * while the Umeng SDK posts to the chosen platform.
     */
    private static final class Service implements UMSocialService {
        private final String descriptor;
        private l config = l.b();
        private String text;
        private final List<UMediaObject> media = new ArrayList<UMediaObject>();

        Service(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        public l a() {
            return config;
        }

        @Override
        public l getConfig() {
            return config;
        }

        @Override
        public void b(l config) {
            this.config = config;
        }

        @Override
        public void a(String text) {
            this.text = text;
        }

        @Override
        public synchronized void a(UMediaObject object) {
            for (int i = 0; i < media.size(); i++) {
                if (media.get(i).getClass() == object.getClass()) {
                    media.set(i, object);
                    return;
                }
            }
            media.add(object);
        }

        private synchronized m entity() {
            m entity = new m(descriptor, text, new ArrayList<UMediaObject>(media));
            synchronized (SHARED) {
                SHARED.add(entity);
            }
            return entity;
        }

        @Override
        public void a(Activity activity, SocializeListeners.SnsPostListener listener) {
            listener.a();
            List<g_2> platforms = config.getPlatforms();
            listener.a(platforms.isEmpty() ? null : platforms.get(0), NOT_SHARED, entity());
        }

        @Override
        public void a(Context context, SocializeListeners.MulStatusListener listener, g_2[] platforms) {
            listener.a();
            listener.a(new e_2(platforms, NOT_SHARED), NOT_SHARED, entity());
        }

        @Override
        public void a(Context context, g_2 platform, SocializeListeners.SocializeClientListener listener) {
            listener.a();
            listener.a(NOT_SHARED, entity());
        }
    }
}
