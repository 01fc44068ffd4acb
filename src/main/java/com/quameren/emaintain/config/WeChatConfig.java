/*
 * Holds the WeChat app id as a single public constant for use elsewhere.
 */
package com.quameren.emaintain.config;

public class WeChatConfig {
	
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

}
