package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for the Umeng share SDK (not served by any registry): what is shared on WeChat.
 */
public class WeiXinShareContent extends BaseShareContent {
}
