package com.quameren.emaintain.ui.service;

import com.quameren.emaintain.data.PushNotifier;
import com.quameren.emaintain.net.NetworkUtils;

/**
 * Runs on the main thread and, with a network available to the task's context, asks for the next
 * push message.
 */
class PushFetchTask implements Runnable {

	final PushMsgTask task;

	PushFetchTask(PushMsgTask task) {
		this.task = task;
	}

	public void run() {
		if (NetworkUtils.isNetworkAvailable(task.context)) {
			PushNotifier.fetchPushMsg();
		}
	}
}
