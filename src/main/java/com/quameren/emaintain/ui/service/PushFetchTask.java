package com.quameren.emaintain.ui.service;

import com.quameren.emaintain.net.NetworkUtils;

/**
 * Runs on the main thread and checks network availability with the task's context.
 */
class PushFetchTask implements Runnable {

	final PushMsgTask task;

	PushFetchTask(PushMsgTask task) {
		this.task = task;
	}

	public void run() {
		if (NetworkUtils.isNetworkAvailable(task.context)) {
		}
	}
}
