/*
 * Runnable that shows the soft keyboard for remarkInput on the object held in its
 * KeyboardShowTask's owner field, using that object's context.
 */
package com.quameren.emaintain.ui.dialog;

import com.quameren.emaintain.utils.InputUtils;

class SyncRunnable implements Runnable {

	final KeyboardShowTask owner;
	
	SyncRunnable(KeyboardShowTask keyboardShowTask) {
		this.owner = keyboardShowTask;
	}
	@Override
	public void run() {
		InputUtils.showSoftInput(owner.owner.getContext(), owner.owner.remarkInput);
	}

}
