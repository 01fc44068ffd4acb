/*
 * Each scheduled run posts a PushFetchTask through MainThreadHelper, moving the network check and
 * fetch onto the main thread.
 */
package com.quameren.emaintain.ui.service;

import android.content.Context;

import com.quameren.emaintain.app.core.MainThreadHelper;

class PushMsgTask implements Runnable {

	final Context context;
	final PollPushMsgService service;

	PushMsgTask(PollPushMsgService service, Context context) {
		this.service = service;
		this.context = context;
	}

	public void run() {
		MainThreadHelper.post(new PushFetchTask(this));
	}

}
