package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: the kind of share service.
 */
public enum f_2 {
    SOCIAL
}
