/*
 * Runs on the Timer thread created by showKeyboardDelayed and passes a SyncRunnable wrapping this
 * task to MainThreadHelper.post.
 */
package com.quameren.emaintain.ui.dialog;

import com.quameren.emaintain.app.core.MainThreadHelper;

import java.util.TimerTask;

class KeyboardShowTask extends TimerTask {

	final CommentPublishDialog owner;

	KeyboardShowTask(CommentPublishDialog commentPublishDialog) {
		owner = commentPublishDialog;
	}

	@Override
	public void run() {
		MainThreadHelper.post(new SyncRunnable(this));
	}
}
