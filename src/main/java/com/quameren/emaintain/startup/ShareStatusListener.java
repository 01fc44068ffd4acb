/*
 * Shows each status passed to the three-argument a as a long toast of its toString, and a short
 * 开始分享. toast when the no-argument a runs; ShareHelper.shareToAllPlatforms uses it.
 */
package com.quameren.emaintain.startup;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.m;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * \brief 分享状态提醒
 */
final class ShareStatusListener implements SocializeListeners.MulStatusListener {

	final Context context;
	
	ShareStatusListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void a(com.umeng.socialize.bean.e_2 status, int code, m entity) {
		Toast.makeText(context, status.toString(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void a() {
		Toast.makeText(context, "开始分享.", Toast.LENGTH_SHORT).show();
	}
}
