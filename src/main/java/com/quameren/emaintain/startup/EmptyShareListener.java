/*
 * Implements SocializeClientListener with both callbacks left empty, so nothing reacts when they
 * fire; ShareHelper.shareToPlatform passes it.
 */
package com.quameren.emaintain.startup;

import com.umeng.socialize.bean.m;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * \brief 空的分享监听器
 */
final class EmptyShareListener implements SocializeListeners.SocializeClientListener {

	@Override
	public void a(int status, m entity) {
	}

	@Override
	public void a() {
	}
	
}
