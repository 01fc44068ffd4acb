/*
 * Passes a share's outcome to a ShareHelper.ShareCallback and shows toasts on the given activity.
 * The no-argument a always shows 开始分享..., while the three-argument a acts only when a callback was
 * given: code 200 shows 分享成功！ and calls onSuccess, and any other code shows 分享失败！ and calls
 * onFailure.
 */
package com.quameren.emaintain.startup;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.g_2;
import com.umeng.socialize.bean.m;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * \brief 分享结果
 */
final class ShareResultListener implements SocializeListeners.SnsPostListener {

	final ShareHelper.ShareCallback callback;
	final Activity activity;
	
	ShareResultListener(ShareHelper.ShareCallback callback, Activity activity) {
		this.callback = callback;
		this.activity = activity;
	}
	
	@Override
	public void a(g_2 platform, int stCode, m entity) {
		if (callback != null) {
			if (stCode == 200) {
				Toast.makeText(activity, "分享成功！", Toast.LENGTH_SHORT).show();
				callback.onSuccess(platform);
			} else {
				Toast.makeText(activity, "分享失败！", Toast.LENGTH_SHORT).show();
				callback.onFailure(platform);
			}
		}
	}

	@Override
	public void a() {
		Toast.makeText(activity, "开始分享...", Toast.LENGTH_SHORT).show();
	}
	
	
}
