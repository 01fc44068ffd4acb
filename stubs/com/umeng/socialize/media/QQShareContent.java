package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): what is shared on QQ.
 */
public class QQShareContent extends BaseShareContent {
}
