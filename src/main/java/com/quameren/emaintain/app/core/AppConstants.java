/*
 * Holds app-wide constants: file paths on external storage, numeric state values and preference
 * keys. All the cache directories and files hang off one app directory. Every path derives from
 * EXTERNAL_STORAGE_DIR, so all of them are fixed when the class first loads.
 */
package com.quameren.emaintain.app.core;

import android.os.Environment;

public class AppConstants
{
    public static final String PACKAGE_NAME = "com.quameren.emaintain";
    /**
     * Evaluated once, when the class loads. Each later path is this string plus fixed suffixes, so
     * ORDERS_CACHE_FILE ends in /EMaintain/OrderCache/orders.cache.
     */
    public static final String EXTERNAL_STORAGE_DIR
            = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String APP_DIR = EXTERNAL_STORAGE_DIR + "/EMaintain";
    public static final String IMG_CACHE_DIR = APP_DIR + "/IMG_Cache";
    public static final String ORDER_CACHE_DIR = APP_DIR + "/OrderCache";
    
    /**
     * Both cache files sit in ORDER_CACHE_DIR, which must exist before they are written;
     * AppInitializer.clearCacheDirs creates it.
     */
    public static final String ORDERS_CACHE_FILE = ORDER_CACHE_DIR + "/orders.cache";
    public static final String RESCUE_CALL_CACHE_FILE = ORDER_CACHE_DIR + "/rescueCall.cache";
    
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    
    /** 是否为第一次启动app */
    public static final String KEY_FIRST_START = "isAppFirstStart";
    
    /** 是否第一次展示引导页 */
    public static final String KEY_FIRST_SHOW_GUIDE = "is_frist_show_yindao";
    /** 是否第一次展示红包提示 */
    public static final String KEY_FIRST_SHOW_HONG_BAO = "IS_1ST_SHOW_HONG_BAO";

    public static final String KEY_FIRST_SHOW_HQ_TIP = "IS_1ST_SHOW_HQ_TIP";

}
