/*
 * Wraps DownloadTask.execute(url) in a Runnable, which UpdateManager posts to the main thread.
 */
package com.quameren.emaintain.update;

final class DownloadRunnable implements Runnable {
	final DownloadTask task;
	final String url;

	DownloadRunnable(DownloadTask task, String url) {
		this.task = task;
		this.url = url;
	}

	@Override
	public void run() {
		this.task.execute(this.url);
	}
}
