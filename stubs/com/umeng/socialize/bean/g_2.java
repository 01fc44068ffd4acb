package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK (not served by any registry), under the shrunken name that the
 * code calls: the share platforms.
 */
public enum g_2 {
    SINA, TENCENT, RENREN, DOUBAN, QZONE, FACEBOOK, QQ, WEIXIN, WEIXIN_CIRCLE
}
